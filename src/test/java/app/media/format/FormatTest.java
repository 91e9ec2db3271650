/*
 * Robolectric tests of MediaFormat: opening files, reading duration, sample rate, frame count and
 * image size, exporting a frame range, and refusing broken input. Sample files are copied from the
 * /media test resources or built by wave, inside a temporary folder that the rule removes after
 * each test. cut converts milliseconds to frame indexes by the same proportion
 * K4LVideoTrimmer.save uses, exports, and reopens the result so its duration can be checked.
 */
package app.media.format;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FormatTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    File copy(String name) throws Exception {
        File file = folder.newFile(name);
        // The path is absolute on the classpath; a missing resource gives null and then a
        // NullPointerException at readAllBytes.
        try (InputStream in = FormatTest.class.getResourceAsStream("/media/" + name)) {
            Files.write(file.toPath(), in.readAllBytes());
        }
        return file;
    }

    /** A mono 16-bit PCM WAV file of the given seconds at 8000 Hz. */
    File wave(String name, int seconds) throws Exception {
        // Data bytes: 8000 samples a second at 2 bytes each, so 3 seconds is 48000.
        int size = seconds * 8000 * 2;
        ByteBuffer b = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN);
        // The 44-byte header holds the RIFF size (36 plus the data size) and a 16-byte fmt chunk.
        // That chunk gives PCM format 1, one channel, 8000 Hz, 16000 bytes a second, block align 2
        // and 16 bits. The data chunk size follows. The samples stay zero, as allocate leaves
        // them.
        b.put("RIFF".getBytes()).putInt(36 + size).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(size);
        File file = folder.newFile(name);
        Files.write(file.toPath(), b.array());
        return file;
    }

    static MediaFormat cut(File source, int fromMs, int toMs, File into) throws Exception {
        MediaFormat format = MediaFormat.open(source.getPath(), null);
        long frames = format.getFrameCount();
        format.export(into, (int) (fromMs * frames / format.getDuration()), (int) (toMs * frames / format.getDuration()));
        return MediaFormat.open(into.getPath(), null);
    }

    static void assertRefused(File file) throws Exception {
        // Only IllegalArgumentException counts as refused; any other exception escapes and fails
        // the test.
        try {
            MediaFormat.open(file.getPath(), null);
            fail(file.getName() + " was opened");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void cutsAnMp3ToTheChosenLength() throws Exception {
        File tone = copy("tone.mp3");
        assertEquals(4000, MediaFormat.open(tone.getPath(), null).getDuration(), 100);
        // Cutting 1000 to 3000 ms must leave 2000 ms, within 60 ms.
        assertEquals(2000, cut(tone, 1000, 3000, new File(folder.getRoot(), "part.mp3")).getDuration(), 60);
    }

    @Test
    public void cutsAWaveToTheChosenLength() throws Exception {
        MediaFormat part = cut(wave("long.wav", 3), 1000, 2000, new File(folder.getRoot(), "part.wav"));
        assertEquals(1000, part.getDuration(), 130);
        assertEquals(8000, part.getSampleRate(0));
    }

    @Test
    public void refusesTruncatedAndUnknownFiles() throws Exception {
        byte[] tone = Files.readAllBytes(copy("tone.mp3").toPath());
        File half = folder.newFile("half.mp3");
        // Half the bytes plus 7, so the file ends in the middle of its data.
        Files.write(half.toPath(), Arrays.copyOf(tone, tone.length / 2 + 7));
        assertRefused(half);
        File noise = folder.newFile("noise.mp3");
        Files.write(noise.toPath(), "not a sound at all".getBytes());
        assertRefused(noise);
        byte[] wav = Files.readAllBytes(wave("whole.wav", 1).toPath());
        File shortWave = folder.newFile("short.wav");
        // Drops the last 100 bytes, so the file is shorter than its header's data size.
        Files.write(shortWave.toPath(), Arrays.copyOf(wav, wav.length - 100));
        assertRefused(shortWave);
        // An empty file with an unknown extension gives null rather than an exception; that is the
        // case K4LVideoTrimmer reports as not supported.
        assertEquals(null, MediaFormat.open(folder.newFile("list.txt").getPath(), null));
    }

    @Test
    public void loadingStopsWhenTheListenerSaysSo() throws Exception {
        File tone = copy("tone.mp3");
        int all = MediaFormat.open(tone.getPath(), null).getFrameCount();
        int[] calls = {0};
        // The listener returns ++calls < 1, which is false on its first call. Loading stops after
        // one progress report with some but not all frames read.
        MediaFormat stopped = MediaFormat.open(tone.getPath(), progress -> ++calls[0] < 1);
        assertEquals(1, calls[0]);
        assertTrue(stopped.getFrameCount() < all);
        assertFalse(stopped.getFrameCount() == 0);
    }

    @Test
    public void readsAnImagesSize() throws Exception {
        File icon = folder.newFile("icon.png");
        // The path is relative to the working directory, so tests must run from the module root.
        Files.copy(new File("src/main/res/drawable/appicon.png").toPath(), icon.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        assertArrayEquals(new int[] {48, 48}, MediaFormat.open(icon.getPath(), null).getSize());
    }
}
