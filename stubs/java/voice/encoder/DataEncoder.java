/* Stand-in for the sound-wave Wi-Fi pairing encoder (voice.encoder), which no registry serves. */
package voice.encoder;

public class DataEncoder {
    /** Hex of the mac bytes (none if null) followed by the password. */
    public static String encodeMacWiFi(byte[] mac, String pwd) {
        StringBuilder sb = new StringBuilder();
        if (mac != null) {
            for (byte b : mac) {
                sb.append(String.format("%02x", b & 0xff));
            }
        }
        return sb.append(pwd == null ? "" : pwd).toString();
    }
}
