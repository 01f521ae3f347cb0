/*
 * Stand-in for the ad SDK (com.xm.ark): the hook the SDK runs before a logout.
 */
package com.xm.ark.adcore.logout;

public interface IBeforeLogoutHint {
    void run();
}
