package com.ixvovia;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the SMS code the backend stand-in issues: no phone gets it, the server prints it to its
 * log (stdout), so the log is read while the app asks for the code.
 */
public final class SmsLog {

    private SmsLog() {
    }

    /** Runs the step that makes the app ask for a code and returns the code issued for phone. */
    public static String codeSentWhile(String phone, Runnable step) {
        PrintStream console = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true) {
            @Override
            public void write(byte[] buf, int off, int len) {
                super.write(buf, off, len);
                console.write(buf, off, len);
            }
        });
        try {
            step.run();
        } finally {
            System.setOut(console);
        }
        Matcher code = Pattern.compile("SMS code (\\d{6}) for " + phone + " ")
                .matcher(new String(log.toByteArray(), StandardCharsets.UTF_8));
        if (!code.find()) {
            throw new AssertionError("the backend issued no SMS code for " + phone);
        }
        return code.group(1);
    }
}
