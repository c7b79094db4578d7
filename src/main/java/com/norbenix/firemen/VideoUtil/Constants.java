package com.norbenix.firemen.VideoUtil;

/**
 * The P2P server of each camera DID family, handed to NativeCaller.StartPPPPExt. The P2P camera
 * library here is a stand-in (stubs/java/vstc2), so each names its family only.
 */
public class Constants {
    public static final String vsta = "vsta";
    public static final String vstd = "vstd";
    public static final String vstf = "vstf";
    public static final String vstg = "vstg";
}
