/*
 * Stand-in for zeroonezero's audio mixer (zeroonezero.android.audio_mixer, not served): one audio
 * file given to the mixer. This stand-in reads 16-bit PCM WAV files only.
 */
package zeroonezero.android.audio_mixer.input;

public class GeneralAudioInput {
    private final String path;

    public GeneralAudioInput(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
