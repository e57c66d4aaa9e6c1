/*
 * Stand-in for the video editing library's EpEditor (VideoHandle), which is not served: each call
 * builds an ffmpeg command and runs Debian's ffmpeg (found on PATH) on a worker thread. Progress is
 * ffmpeg's out_time against the input's length (read with ffprobe), posted to the main thread;
 * onSuccess/onFailure are called on the worker thread.
 */
package VideoHandle;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class EpEditor {
    /** Video and audio encoding of every video result. */
    private static final List<String> CODECS = Arrays.asList("-c:v", "libx264", "-preset", "veryfast", "-pix_fmt", "yuv420p", "-c:a", "aac");

    public static class OutputOption {
        public final String outPath;
        /** Frame size to scale to, 0 to keep the source's; video bit rate in bits per second, 0 for the encoder's own. */
        public int width, height, bitRate;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    /** Writes the video with its part, crop, turn and pictures applied; a part of length 0 writes nothing and fails. */
    public static void exec(EpVideo video, OutputOption output, OnEditorListener listener) {
        start(listener, () -> {
            if (video.clipDuration == 0) {
                listener.onFailure();
                return;
            }
            List<String> args = new ArrayList<>();
            if (video.clipDuration >= 0) {
                args.addAll(Arrays.asList("-ss", String.format(Locale.ROOT, "%.3f", video.clipStart), "-t", String.format(Locale.ROOT, "%.3f", video.clipDuration)));
            }
            args.addAll(Arrays.asList("-i", video.path));
            List<String> filters = new ArrayList<>(video.filters);
            if (output.width > 0 && output.height > 0) {
                filters.add("scale=" + output.width + ":" + output.height + ",setsar=1");
            }
            StringBuilder graph = new StringBuilder("[0:v]null");
            for (String filter : filters) {
                graph.append(',').append(filter);
            }
            graph.append("[v0]");
            for (int i = 0; i < video.draws.size(); i++) {
                EpDraw draw = video.draws.get(i);
                if (draw.isAnimation) {
                    args.addAll(Arrays.asList("-ignore_loop", "0"));
                }
                args.addAll(Arrays.asList("-i", draw.picPath));
                String angle = draw.rotate + "*PI/180";
                graph.append(";[").append(i + 1).append(":v]scale=").append(draw.width).append(':').append(draw.height)
                        .append(draw.rotate == 0 ? "" : ",format=rgba,rotate=" + angle + ":c=none:ow=rotw(" + angle + "):oh=roth(" + angle + ")")
                        .append("[d").append(i).append("];[v").append(i).append("][d").append(i).append("]overlay=")
                        .append(draw.x).append(':').append(draw.y).append(draw.isAnimation ? ":shortest=1" : "").append("[v").append(i + 1).append(']');
            }
            args.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[v" + video.draws.size() + "]", "-map", "0:a?"));
            args.addAll(CODECS);
            if (output.bitRate > 0) {
                args.addAll(Arrays.asList("-b:v", "" + output.bitRate));
            }
            double seconds = video.clipDuration >= 0 ? Math.min(video.clipDuration, duration(video.path) - video.clipStart) : duration(video.path);
            ffmpeg(args, output.outPath, seconds, listener);
        });
    }

    /** Joins the videos in list order into one, each scaled (and padded) to the first one's frame size. */
    public static void merge(List<EpVideo> videos, OutputOption output, OnEditorListener listener) {
        start(listener, () -> {
            String[] size = videos.isEmpty() ? new String[0] : probe(videos.get(0).path, "-select_streams", "v:0", "-show_entries", "stream=width,height", "-of", "csv=s=x:p=0").split("x");
            if (size.length != 2) {
                listener.onFailure();
                return;
            }
            List<String> args = new ArrayList<>();
            StringBuilder graph = new StringBuilder();
            StringBuilder inputs = new StringBuilder();
            boolean audio = true;
            double seconds = 0;
            for (int i = 0; i < videos.size(); i++) {
                String path = videos.get(i).path;
                args.addAll(Arrays.asList("-i", path));
                audio &= !probe(path, "-select_streams", "a", "-show_entries", "stream=index", "-of", "csv=p=0").isEmpty();
                seconds += duration(path);
                graph.append('[').append(i).append(":v]scale=").append(size[0]).append(':').append(size[1])
                        .append(":force_original_aspect_ratio=decrease,pad=").append(size[0]).append(':').append(size[1])
                        .append(":(ow-iw)/2:(oh-ih)/2,setsar=1,format=yuv420p[v").append(i).append("];");
            }
            for (int i = 0; i < videos.size(); i++) {
                inputs.append("[v").append(i).append(']');
                if (audio) {
                    graph.append('[').append(i).append(":a]aformat=sample_rates=44100:channel_layouts=stereo[a").append(i).append("];");
                    inputs.append("[a").append(i).append(']');
                }
            }
            graph.append(inputs).append("concat=n=").append(videos.size()).append(":v=1:a=").append(audio ? 1 : 0).append(audio ? "[v][a]" : "[v]");
            args.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[v]"));
            if (audio) {
                args.addAll(Arrays.asList("-map", "[a]"));
            }
            args.addAll(CODECS);
            ffmpeg(args, output.outPath, seconds, listener);
        });
    }

    /** Writes the video played backwards: its picture if vReverse, its sound if aReverse. */
    public static void reverse(String in, String out, boolean vReverse, boolean aReverse, OnEditorListener listener) {
        start(listener, () -> {
            List<String> args = new ArrayList<>(Arrays.asList("-i", in, "-vf", vReverse ? "reverse" : "null", "-af", aReverse ? "areverse" : "anull"));
            args.addAll(CODECS);
            ffmpeg(args, out, duration(in), listener);
        });
    }

    /** Writes the sound of the file in the format that out's extension names. */
    public static void audioFormatConvert(String in, String out, OnEditorListener listener) {
        start(listener, () -> ffmpeg(Arrays.asList("-i", in, "-vn"), out, duration(in), listener));
    }

    /** Joins the sounds in list order, each cut to its part, into out (its format follows the extension). */
    public static void concatAudio(List<EpAudio> audios, String out, OnEditorListener listener) {
        start(listener, () -> {
            List<String> args = new ArrayList<>();
            StringBuilder graph = new StringBuilder();
            double seconds = 0;
            for (int i = 0; i < audios.size(); i++) {
                EpAudio audio = audios.get(i);
                if (audio.clipDuration >= 0) {
                    args.addAll(Arrays.asList("-ss", String.format(Locale.ROOT, "%.3f", audio.clipStart), "-t", String.format(Locale.ROOT, "%.3f", audio.clipDuration)));
                }
                args.addAll(Arrays.asList("-i", audio.path));
                seconds += audio.clipDuration >= 0 ? Math.min(audio.clipDuration, duration(audio.path) - audio.clipStart) : duration(audio.path);
                graph.append('[').append(i).append(":a]aformat=sample_rates=44100:channel_layouts=stereo[a").append(i).append("];");
            }
            for (int i = 0; i < audios.size(); i++) {
                graph.append("[a").append(i).append(']');
            }
            graph.append("concat=n=").append(audios.size()).append(":v=0:a=1[a]");
            args.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[a]"));
            ffmpeg(args, out, seconds, listener);
        });
    }

    /** Writes the video fitted and centred on a width x height canvas of the colour ("#RRGGBB"). */
    public static void insertBgColor(String in, int width, int height, String color, String out, OnEditorListener listener) {
        start(listener, () -> {
            String size = width + ":" + height;
            List<String> args = new ArrayList<>(Arrays.asList("-i", in, "-filter_complex",
                    "color=c=" + color + ":s=" + width + "x" + height + "[bg];[0:v]scale=" + size
                            + ":force_original_aspect_ratio=decrease:force_divisible_by=2,setsar=1[fg];[bg][fg]overlay=(W-w)/2:(H-h)/2:shortest=1[v]",
                    "-map", "[v]", "-map", "0:a?"));
            args.addAll(CODECS);
            ffmpeg(args, out, duration(in), listener);
        });
    }

    private static void start(OnEditorListener listener, Runnable job) {
        Thread thread = new Thread(() -> {
            try {
                job.run();
            } catch (RuntimeException e) {
                e.printStackTrace();
                listener.onFailure();
            }
        }, "EpEditor");
        thread.setDaemon(true);
        thread.start();
    }

    /** Runs ffmpeg with the arguments and out as its output; reports progress against seconds, then the result. */
    private static void ffmpeg(List<String> args, String out, double seconds, OnEditorListener listener) {
        File outFile = new File(out);
        outFile.delete();
        if (outFile.getParentFile() != null) {
            outFile.getParentFile().mkdirs();
        }
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-nostdin", "-v", "error", "-progress", "pipe:1", "-nostats"));
        command.addAll(args);
        command.add(out);
        boolean written = false;
        try {
            Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    if (line.startsWith("out_time_us=") && seconds > 0 && !line.endsWith("N/A")) {
                        // Held under 1 until the file is written: 1 means done.
                        progress(listener, (float) Math.min(Long.parseLong(line.substring(12)) / 1e6 / seconds, 0.99));
                    }
                }
            }
            written = process.waitFor() == 0 && outFile.length() > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (written) {
            progress(listener, 1f);
            listener.onSuccess();
        } else {
            listener.onFailure();
        }
    }

    private static void progress(OnEditorListener listener, float progress) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onProgress(Math.max(progress, 0)));
    }

    /** Length of the file in seconds, 0 if ffprobe can't read it. */
    private static double duration(String path) {
        try {
            return Double.parseDouble(probe(path, "-show_entries", "format=duration", "-of", "csv=p=0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** What ffprobe prints for the file with these options, "" if it fails. */
    private static String probe(String path, String... options) {
        List<String> command = new ArrayList<>(Arrays.asList("ffprobe", "-v", "error"));
        command.addAll(Arrays.asList(options));
        command.add(path);
        try {
            Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String out = new String(process.getInputStream().readAllBytes()).trim();
            return process.waitFor() == 0 ? out : "";
        } catch (Exception e) {
            return "";
        }
    }
}
