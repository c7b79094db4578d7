/* Stand-in for the sound-wave Wi-Fi pairing player (voice.encoder), which no registry serves: it
   plays no audio, it only tracks what would be playing. */
package voice.encoder;

public class VoicePlayer {
    private int[] freqs;
    private String playing;

    public void setFreqs(int[] freqs) {
        this.freqs = freqs;
    }

    public void play(String data, int count, int intervalMs) {
        playing = data;
    }

    public void stop() {
        playing = null;
    }
}
