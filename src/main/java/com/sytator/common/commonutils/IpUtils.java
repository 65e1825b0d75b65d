/*
 * Walks every network interface and each of its addresses, returning the first non-loopback IPv4
 * address as text. It returns null when none exists or enumeration throws.
 */
package com.sytator.common.commonutils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 *
 * @描述: 获取本机ip
 */
public class IpUtils {
    // 获取本机ip
    public static String GetHostIp() {
        try {
            // Interfaces are taken in enumeration order, so with several interfaces the first one
            // holding a match wins.
            for (Enumeration en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = (NetworkInterface) en.nextElement();
                for (Enumeration enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = (InetAddress) enumIpAddr.nextElement();
                    // IPv6 addresses are skipped, so an interface with only IPv6 addresses yields
                    // nothing.
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            return null;

        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
