// Stand-in for the "com.qr" printer SDK's port (class a_2, obfuscated as shipped): a Bluetooth serial port, through com.printer.PrinterPort.
package com.qr;

import com.printer.PrinterPort;

import java.util.ArrayList;

/**
 * b() is open, a(address) opens, a(commands) writes, a() closes.
 */
public class a_2 {
    private final PrinterPort port = new PrinterPort();

    public boolean b() {
        return port.isOpen();
    }

    public boolean a(String address) {
        return port.open(address);
    }

    public boolean a(ArrayList<byte[]> commands) {
        return port.write(commands);
    }

    public void a() {
        port.close();
    }
}
