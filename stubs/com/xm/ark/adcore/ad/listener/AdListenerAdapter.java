/*
 * Stand-in for the ad SDK (com.xm.ark): an AdListener under the name some screens use.
 */
package com.xm.ark.adcore.ad.listener;

public class AdListenerAdapter extends AdListener {
}
