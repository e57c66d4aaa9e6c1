package flc.ast;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Test helpers: real clips made with Debian's ffmpeg, facts read with ffprobe, waiting for work. */
public final class TestMedia {
    private TestMedia() {
    }

    /** Runs the command and returns what it printed; fails the test if it fails. */
    public static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Output is read to the end before waiting. If the child filled the pipe while nobody read
        // it, waitFor would block, so the order matters. The error stream is merged into this one
        // stream.
        String out = new String(process.getInputStream().readAllBytes());
        // The 120-second limit only starts once the output has ended.
        assertTrue("timed out: " + Arrays.toString(command), process.waitFor(120, TimeUnit.SECONDS));
        if (process.exitValue() != 0) {
            fail(Arrays.toString(command) + " failed:\n" + out);
        }
        return out.trim();
    }

    /** A video of the given length and size: a test pattern with a tone. */
    public static String video(File dir, String name, double seconds, int width, int height) throws Exception {
        File out = new File(dir, name);
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=" + width + "x" + height + ":rate=25:duration=" + seconds,
                "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-c:v", "mpeg4", "-q:v", "5", "-c:a", "aac",
                "-shortest", out.getPath());
        return out.getPath();
    }

    /** An audio file of the given length; its format follows the name's extension. */
    public static String audio(File dir, String name, double seconds) throws Exception {
        File out = new File(dir, name);
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, out.getPath());
        return out.getPath();
    }

    /** One ffprobe value, e.g. probe(path, "format=duration") or probe(path, "stream=width", "v:0"). */
    public static String probe(String path, String entry, String... stream) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList("ffprobe", "-v", "error"));
        if (stream.length > 0) {
            command.addAll(Arrays.asList("-select_streams", stream[0]));
        }
        // Without keys and section wrappers ffprobe prints the bare value, so duration() can parse
        // it as a number.
        command.addAll(Arrays.asList("-show_entries", entry, "-of", "default=noprint_wrappers=1:nokey=1", path));
        return run(command.toArray(new String[0]));
    }

    public static double duration(String path) throws Exception {
        return Double.parseDouble(probe(path, "format=duration"));
    }

    /** Idles the main looper until the condition holds, for work posted from other threads. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // 1200 rounds of 50 ms of sleep is the 60 s in the failure message. The time spent idling
        // and checking comes on top.
        for (int i = 0; i < 1200; i++) {
            // Runs what other threads posted to the main thread before the condition is checked.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("condition not met within 60 s");
    }

    /** The text of the latest toast, or null; utilcode puts it in the toast's message view. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The row of the list at the position, after laying the list out. */
    public static View row(RecyclerView list, int position) {
        // A fixed 1000 x 1000 layout makes the list bind its rows.
        // findViewHolderForAdapterPosition gives null for a position that was not laid out, so
        // this throws for rows beyond what fits.
        int spec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        list.measure(spec, spec);
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
