/*
 * Stand-in for the vivo push SDK: the answer to turning push on (state 0: done).
 */
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
