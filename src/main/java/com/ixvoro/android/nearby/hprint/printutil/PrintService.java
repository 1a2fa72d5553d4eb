/*
 * Draws a fixed-layout waybill on the printer returned by BtPrinterManager.getDemoPrinter, placing
 * WayBill fields at hard-coded coordinates inside a 608 by 880 area. Both public methods use the
 * same call order: init with the context, and only if that returns true, beforePrint,
 * setPrintAreaSize, the drawing calls, flushPrint, afterPrint and releaseDevice. printWayBill
 * draws ruled lines, text, a barcode and a QR code. printAuxLine instead draws a staircase of
 * coordinate-labelled lines for checking positions.
 */
package com.ixvoro.android.nearby.hprint.printutil;

import android.content.Context;

import com.ixvoro.android.nearby.hprint.BtPrinterManager;
import com.ixvoro.android.nearby.hprint.domain.WayBill;
import com.ixvoro.android.nearby.hprint.iBtPrinter;

/**
 * 热敏打印输出的示例类
 */
public class PrintService {

    /**
     * Positions below reach up to x 600 and y 872 and are not scaled from these fields, so
     * changing the area size means re-measuring the whole layout.
     */
    int mWidth = 608;
    int mHeight = 880;

    public void printWayBill(Context context, WayBill wb) {
        int width = mWidth;
        int height = mHeight;
        iBtPrinter printer = BtPrinterManager.getDemoPrinter();
        // When init returns false nothing else runs, including releaseDevice.
        if (printer.init(context)) {
            // 开始打印，启动数据通信
            printer.beforePrint();
            // 设置打印区域大小
            printer.setPrintAreaSize(width, height);

            // 以下内容根据面单内容在固定区域打印
            printer.line(8, 112, 582, 112);//打印横线
            printer.line(8, 224, 582, 224);
            printer.line(8, 304, 582, 304);
            printer.line(8, 464, 582, 464);
            printer.line(8, 560, 582, 560);
            printer.line(8, 720, 416, 720);
            printer.line(336, 224, 336, 304);//这个打竖线，所以X轴是相同的
            printer.line(416, 720, 416, 872);//打竖线

            // 保价费用
            printer.text12X24(234, 18, wb.ensurePriceTitle, false, false);
            printer.text12X24(282, 18, wb.ensurePriceMoney, false, false);
            // 保费
            printer.text12X24(234, 58, wb.ensureFeeTitle, false, false);
            printer.text12X24(332, 58, wb.ensureFeeMoney, false, false);
            // 特殊件类型
            printer.textBox12X24(386, 32, 600, 82, wb.wbType, false, true);
            // 网点
            printer.text12X24Double(20, 122, wb.siteName, true, false);
            // 袋内件，袋编号
            printer.text12X24Double(8, 216, wb.bagFlag, false, false);
            printer.text12X24Double(128, 216, wb.bagNumber, true, false);//袋内件的这个编号
            printer.text12X24(440, 242, wb.bagIndex, true, false);
            // 收件标识，收件人，电话，地址
            printer.text12X24Double(8, 344, wb.recFlag, false, true);
            printer.text12X24(116, 302, wb.recPersonName, true, false);//收件人
            printer.text12X24(116, 336, wb.recTelTitle, false, false);//收件人电话
            printer.text12X24(216, 336, wb.recTelValue, false, false);//收件人电话号码
            printer.textBox12X24(116, 370, 600, 460, wb.recAddrValue, false, false);//收件地址
            // 寄件标识，寄件人，电话，地址
            printer.text12X24Double(10, 473, wb.sendFlag, false, false);
            printer.text12X24(116, 464, wb.sendPerson, false, false);//寄件人
            printer.text12X24(365, 464, wb.sendTelValue, false, false);//寄件人电话
            printer.textBox12X24(116, 490, 600, 575, wb.sendAddr, false, false);//寄件地址
            // 运单号，货物描述，时间，签收人，二维码
            printer.text9X17(8, 724, wb.orderNumberTitle, false, false);
            printer.text9X17(147, 724, wb.orderNumberValue, false, false);//运单号
            printer.text9X17(8, 757, wb.goodsDescTitle, false, false);
            printer.text9X17(102, 757, wb.goodsDescValue, false, false);
            printer.text9X17(8, 791, wb.printTimeTitle, false, false);
            printer.text9X17(120, 791, wb.printTimeValue, false, false);
            printer.text9X17(8, 826, wb.signPersonTitle, true, false);

            // 条形码与二维码
            printer.barCode(105, 569, wb.orderNumberValue, 120);//运单号既是条形码又是二维码
            printer.qrCode(433, 721, wb.orderNumberValue, 6);

            printer.flushPrint();
            // 结束
            printer.afterPrint();
            printer.releaseDevice();
        }
    }

    /**
     * 打印辅助标尺与坐标
     *
     * @param context 上下文
     */
    public void printAuxLine(Context context) {
        int width = mWidth;
        int height = mHeight;
        iBtPrinter printer = BtPrinterManager.getDemoPrinter();
        if (printer.init(context)) {
            // 开始打印，启动数据通信
            printer.beforePrint();
            // 设置打印区域大小
            printer.setPrintAreaSize(width, height);
            // 打印一些辅助线，便于调试
            for (int i = 0; i < 22; ++i) {
                // Each step moves 80 units right and 40 down. i = 0 gives (50, 0), i = 3 gives
                // (290, 120), and i = 7 gives x = 610, which exceeds mWidth 608. The loop
                // therefore breaks after seven lines and never reaches the limit of 22.
                int x = (i * 10) * 8 + 50;
                int y = (i * 5) * 8;
                if (x <= mWidth && y <= mHeight) {
                    printer.line(0, y, x, y);
                    // The label starts at the left end of each line and shows that line's end
                    // point, e.g. "290,120".
                    printer.text12X24Double(0, y, String.format("%d,%d", x, y), false, false);
                } else {
                    // 超出打印区域，结束
                    break;
                }
            }

            printer.flushPrint();
            // 结束
            printer.afterPrint();
            printer.releaseDevice();
        }
    }
}
