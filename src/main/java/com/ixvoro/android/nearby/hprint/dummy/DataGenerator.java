/*
 * Builds a WayBill filled with fixed sample values: Thai labels and placeholder contact, address
 * and order data. Each call returns a new object, so a caller can change it without affecting
 * other calls.
 */
package com.ixvoro.android.nearby.hprint.dummy;

import com.ixvoro.android.nearby.hprint.domain.WayBill;

public class DataGenerator {

    public static WayBill getPrintData() {
        WayBill wayBill = new WayBill();
        wayBill.callPhoneTitle = "สอบถามข้อมูลโทร:";
        wayBill.callPhoneValue = "400-0000-000";
        wayBill.wwwUrl = "www.courier.example";
        wayBill.ensurePriceTitle = "COD:";
        wayBill.ensurePriceMoney = "$999";
        wayBill.ensureFeeTitle = "เงินประกัน:";
        wayBill.ensureFeeMoney = "$199";
        wayBill.wbType = "การจัดส่งมาตรฐาน";
        wayBill.siteName = "นกพาราไดซ์ภูเก็ต";
        wayBill.bagFlag = "กลุ่ม";
        // bagType is never assigned here, so it stays null in the result.
        wayBill.bagNumber = "A001";//集包编号
        wayBill.bagIndex = "1/3";//当前包/总包
        wayBill.recFlag = "ผู้รับ";
        wayBill.recPersonName = "นางสาวสมใจ ใจดี";
        wayBill.recTelTitle = "เบอร์โทร:";
        wayBill.recTelValue = "080-000-0000";
        wayBill.recAddrTitle = "ที่อยู่:";
        wayBill.recAddrValue = "1/1 หมู่ 1 ต.ตัวอย่าง อ.ตัวอย่าง จ.ตัวอย่าง 10000";
        wayBill.sendFlag = "ผู้ส่ง";
        wayBill.sendPerson = "ร้านตัวอย่าง";
        wayBill.sendTelTitle = "เบอร์โทร:";
        wayBill.sendTelValue = " 080-000-0000";
        wayBill.sendAddr = "2 ถ.ตัวอย่าง แขวงตัวอย่าง เขตตัวอย่าง กรุงเทพฯ 10000";
        wayBill.orderNumberTitle = "เลขรหัสพัสดุ:";
        //条码
        wayBill.barCode = "04112345678";
        // Copies the barcode value, so replace barCode before this line if you change it.
        wayBill.barCodeText = wayBill.barCode;
        wayBill.orderNumberValue = "1234567890123456";
        wayBill.goodsDescTitle = "สินค้า:";
        wayBill.goodsDescValue = "เครื่องติดตามเครื่องบิน";
        wayBill.printTimeTitle = "เวลาพิมพ์:";
        // A fixed string, not the current time.
        wayBill.printTimeValue = "2018/08/21 23:59:59";
        wayBill.signPersonTitle = "เซ็นต์ชื่อผู้รับ:";
        return wayBill;
    }

}
