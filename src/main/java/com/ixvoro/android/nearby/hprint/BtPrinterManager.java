/*
 * Picks a Bluetooth printer driver by checking the device name for text, then gives the driver its
 * address. getDemoPrinter builds an HmPrinterImpl with the saved MAC address.
 */
package com.ixvoro.android.nearby.hprint;

import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.hprint.bluetooth.btDriver.HM.HmPrinterImpl;
import com.ixvoro.android.nearby.hprint.bluetooth.btDriver.cpcl.CpclA300sPrinterImpl;
import com.ixvoro.android.nearby.hprint.bluetooth.btDriver.cpcl.CpclPrinterImpl;
import com.ixvoro.android.nearby.hprint.bluetooth.btDriver.km.Km202BtImpl;
import com.ixvoro.android.nearby.hprint.bluetooth.btDriver.qr.QrCpclPrinterImpl;
import com.ixvoro.android.nearby.hprint.bluetooth.btDriver.qr.QrPrinterImpl;
import com.ixvoro.android.nearby.hprint.bluetooth.btDriver.tspl.TsplPrinterImpl;

public class BtPrinterManager {

    /**
     * 根据类型得到蓝牙打印机实例
     */
    public static IBtPrinter getPrinter(String Address,String name) {
        // The checks run in order and are not exclusive, so a later match replaces an earlier one.
        // For example, "QR-386" gives QrCpclPrinterImpl and "KM-202" gives Km202BtImpl. The name
        // must not be null, and the checks are case-sensitive.
        IBtPrinter printer = null;

        if (name.contains("HM")){
            // An "HM" name with neither "A318" nor "A300" picks nothing here and falls through to
            // the TSPL default.
            if(name.contains("A318")){
                printer=new CpclPrinterImpl();
            }
            if(name.contains("A300")){
                printer=new CpclA300sPrinterImpl();
            }
        }
        if(name.contains("N41BT")){
            printer=new TsplPrinterImpl();
        }

        if (name.contains("PDD-150BT")) {
            printer=new CpclPrinterImpl();
        }
        if (name.contains("QR")){
            if(name.contains("488")){
                printer=new QrPrinterImpl();
            }
            if(name.contains("380")||name.contains("386")){
                printer=new QrCpclPrinterImpl();
            }
        }
        if (name.contains("KM")){
            if(name.contains("218")){
                printer=new TsplPrinterImpl();
            }
            if(name.contains("202")){
                printer=new Km202BtImpl();
            }
        }
        /**
         * 走tspl打印，保证能正常打印
         */
        if (printer==null){
            // Any name that matched nothing gets the TSPL driver.
            printer=new TsplPrinterImpl();
        }
        // Every returned printer already has its address and name set.
        printer.setAddress(Address,name);
        return printer;
    }

    /**
     * The demo printer of PrintService: an HM printer at the saved printer address.
     */
    public static iBtPrinter getDemoPrinter() {
        iBtPrinter printer = new HmPrinterImpl();
        printer.setAddress(SpConfig.getInstance().getBluetoothPrinterMacAddress());
        return printer;
    }
}
