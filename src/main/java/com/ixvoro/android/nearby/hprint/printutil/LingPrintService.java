/*
 * Prints a waybill on the Bluetooth printer whose address is saved in preferences. getPrinter
 * validates that address and gets a printer from BtPrinterManager. printWayBill needs that printer
 * to init against a Context before it hands it to PrintUtil with the logo, barcode, parameters and
 * template details. Template details come either as a ready list or as a JSON array string that
 * parseTemplate turns into one. Failures show a toast and return false.
 */
package com.ixvoro.android.nearby.hprint.printutil;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;

import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.JsonUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.hprint.BtPrinterManager;
import com.ixvoro.android.nearby.hprint.IBtPrinter;
import com.ixvoro.android.nearby.hprint.icss.entity.SysPrintTemplateDetail;
import com.ixvoro.android.nearby.hprint.icss.util.PrintUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class LingPrintService {

    /**
     * Returns null after a toast when the saved address fails
     * BluetoothAdapter.checkBluetoothAddress, which accepts only the upper-case, colon-separated
     * form.
     */
    public static IBtPrinter getPrinter() {
        String macAddr = SpConfig.getInstance().getBluetoothPrinterMacAddress();
        if (!BluetoothAdapter.checkBluetoothAddress(macAddr)) {
            ToastUtil.showShort("蓝牙打印机地址无效");
            return null;
        }
        final BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddr);
        String printerName;
        // The name the device reports wins; when it is empty, the name stored in preferences is
        // used instead.
        if (device != null && !TextUtils.isEmpty(device.getName())) {
            printerName = device.getName();
        } else {
            printerName = SpConfig.getInstance().getBluetoothPrinterName();
        }
        return BtPrinterManager.getPrinter(macAddr, printerName);
    }

    /**
     * Each array element is re-serialised and mapped to SysPrintTemplateDetail, and an element
     * that maps to null is skipped with a toast. On a JSONException the stack trace is printed and
     * the list built so far is returned.
     */
    private static List<SysPrintTemplateDetail> parseTemplate(String print_json_str) {
        List<SysPrintTemplateDetail> l = new ArrayList<>();
        try {
            JSONArray ja = new JSONArray(print_json_str);
            for (int i = 0; i < ja.length(); i++) {
                SysPrintTemplateDetail empInfo = JsonUtil.fromJson(ja.get(i).toString(), SysPrintTemplateDetail.class);
                if (empInfo == null) {
                    ToastUtil.showShort("打印模板有误");
                } else {
                    l.add(empInfo);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return l;
    }

    public static boolean printWayBill(Context ctx, String barcode, String logo, String print_json_str, HashMap<String, Object> parm) {
        // The string form always prints with separate paper.
        return printWayBill(ctx, barcode, logo, parseTemplate(print_json_str), parm, true);
    }

    public static boolean printWayBill(Context ctx, String barcode, String logo, List<SysPrintTemplateDetail> printTemplateDetails, HashMap<String, Object> parm, boolean separatePaper) {
        IBtPrinter printer = getPrinter();
        if (printer == null) {
            return false;
        }
        if (printer.init(ctx)) {
            PrintUtil util = new PrintUtil(printer, logo, barcode, parm, printTemplateDetails);
            return util.print(separatePaper);
        } else {
            ToastUtil.showShort("蓝牙打印机连接失败");
            return false;
        }
    }
}
