package common.logging;

/**
 * Logs through the app's one logger.
 */
public class Logger extends app.util.Logger {
}
