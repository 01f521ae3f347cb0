/*
 * Stand-in for the ad SDK (com.xm.ark): a reward-ad description a web page may hand over; opaque here.
 */
package com.xm.ark.base.beans;

public class AdModuleExcitationBean {
}
