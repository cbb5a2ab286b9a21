/*
 * Prints log lines to standard error while the debug flag is set.
 */
package com.cyderia.mpc;

public class MpcLogger {
    private static final boolean debug = true;

    static public void printLog(String log) {
        if (debug) {
            System.err.println(log);
        }
    }


}
