/*
 * Holds the server's answer that carries a public key as text, together with success and msg.
 */
package com.norbenix.firemen.module;

public class PublicKey {

    private boolean success;
    private String msg;
    private String publicKey;

    public PublicKey() {
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getPublicKey() {
        return publicKey;
    }
}
