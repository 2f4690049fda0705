/*
 * Stand-in for zeroonezero's audio mixer (zeroonezero.android.audio_mixer, not served): the real one
 * decodes any audio format with MediaCodec and encodes the mix. This plain stand-in mixes 16-bit PCM
 * WAV files of one sample rate and channel count, one after another (SEQUENTIAL) or on top of each
 * other (PARALLEL), into a WAV file; any other input fails with an IOException.
 */
package zeroonezero.android.audio_mixer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import zeroonezero.android.audio_mixer.input.GeneralAudioInput;

public class AudioMixer {
    public enum MixingType {
        SEQUENTIAL, PARALLEL
    }

    private final String outputPath;
    private final List<GeneralAudioInput> inputs = new ArrayList<>();
    private MixingType mixingType = MixingType.PARALLEL;
    private boolean started;

    public AudioMixer(String outputPath) {
        this.outputPath = outputPath;
    }

    public void addDataSource(GeneralAudioInput input) {
        inputs.add(input);
    }

    public void setMixingType(MixingType type) {
        mixingType = type;
    }

    public void start() {
        if (inputs.isEmpty()) {
            throw new IllegalStateException("No input given");
        }
        started = true;
    }

    /** Writes the mix to the output file before returning. */
    public void processSync() throws IOException {
        if (!started) {
            throw new IllegalStateException("start() was not called");
        }
        List<Wav> wavs = new ArrayList<>();
        for (GeneralAudioInput input : inputs) {
            Wav wav = Wav.read(new File(input.getPath()));
            if (!wavs.isEmpty() && (wav.sampleRate != wavs.get(0).sampleRate || wav.channels != wavs.get(0).channels)) {
                throw new IOException("Inputs differ in sample rate or channels: " + input.getPath());
            }
            wavs.add(wav);
        }
        short[] out;
        if (mixingType == MixingType.SEQUENTIAL) {
            int length = 0;
            for (Wav wav : wavs) {
                length += wav.samples.length;
            }
            out = new short[length];
            int at = 0;
            for (Wav wav : wavs) {
                System.arraycopy(wav.samples, 0, out, at, wav.samples.length);
                at += wav.samples.length;
            }
        } else {
            int length = 0;
            for (Wav wav : wavs) {
                length = Math.max(length, wav.samples.length);
            }
            out = new short[length];
            for (int i = 0; i < length; i++) {
                int sum = 0;
                for (Wav wav : wavs) {
                    if (i < wav.samples.length) {
                        sum += wav.samples[i];
                    }
                }
                out[i] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sum));
            }
        }
        try (OutputStream os = new FileOutputStream(outputPath)) {
            Wav.write(os, wavs.get(0).sampleRate, wavs.get(0).channels, out);
        }
    }

    /** A 16-bit PCM WAV file's format and samples. */
    private static final class Wav {
        int sampleRate;
        int channels;
        short[] samples;

        static Wav read(File file) throws IOException {
            ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(file.toPath())).order(ByteOrder.LITTLE_ENDIAN);
            if (b.remaining() < 12 || b.getInt(0) != 0x46464952 || b.getInt(8) != 0x45564157) {
                throw new IOException("Not a WAV file: " + file);
            }
            Wav wav = new Wav();
            int pos = 12;
            int bits = 0;
            while (pos + 8 <= b.limit()) {
                int id = b.getInt(pos);
                int size = b.getInt(pos + 4);
                int body = pos + 8;
                if (id == 0x20746d66) { // "fmt "
                    if (b.getShort(body) != 1) {
                        throw new IOException("Not PCM: " + file);
                    }
                    wav.channels = b.getShort(body + 2);
                    wav.sampleRate = b.getInt(body + 4);
                    bits = b.getShort(body + 14);
                } else if (id == 0x61746164) { // "data"
                    if (bits != 16) {
                        throw new IOException("Not 16-bit PCM: " + file);
                    }
                    int n = Math.min(size, b.limit() - body) / 2;
                    wav.samples = new short[n];
                    for (int i = 0; i < n; i++) {
                        wav.samples[i] = b.getShort(body + 2 * i);
                    }
                    return wav;
                }
                pos = body + size + (size & 1);
            }
            throw new IOException("No audio data: " + file);
        }

        static void write(OutputStream os, int sampleRate, int channels, short[] samples) throws IOException {
            int dataSize = samples.length * 2;
            ByteBuffer b = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
            b.putInt(0x46464952).putInt(36 + dataSize).putInt(0x45564157);
            b.putInt(0x20746d66).putInt(16).putShort((short) 1).putShort((short) channels)
                    .putInt(sampleRate).putInt(sampleRate * channels * 2).putShort((short) (channels * 2))
                    .putShort((short) 16);
            b.putInt(0x61746164).putInt(dataSize);
            for (short s : samples) {
                b.putShort(s);
            }
            os.write(b.array());
        }
    }
}
