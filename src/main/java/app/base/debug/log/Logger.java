package app.base.debug.log;

/**
 * Logs through the app's one logger.
 */
public class Logger extends app.util.Logger {
}
