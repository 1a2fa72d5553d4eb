/*
 * Holds one set of temporary credentials: key id, secret, security token and an expiry string. The
 * public fields and no-argument constructor let the fetcher's JSON parsing build instances, and
 * outTime reports whether the expiry has passed.
 */
package com.ixvoro.android.bslog.core.model;

import com.ixvoro.android.bslog.core.BSLog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Describe: sts授权
 */
public class StsCredentials {

    //授权id
    public String AccessKeyId;
    //授权口令
    public String AccessKeySecret;
    //附加口令
    public String SecurityToken;
    //授权过期时间
    public String Expiration;

    public StsCredentials() {
    }

    /**
     * 判断授权是否过期
     *
     * @return true:已过期 false:未过期
     */
    public boolean outTime() {
        boolean out;
        try {
            // The pattern treats the trailing Z as literal text rather than a zone, so the
            // formatter's zone has to be set explicitly.
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            TimeZone gmtZone = TimeZone.getTimeZone("UTC");
            // Without UTC here the expiry would be read in the device's own zone and could be off
            // by hours.
            simpleDateFormat.setTimeZone(gmtZone);
            // A null Expiration or text that does not match the pattern throws and lands in the
            // catch below.
            Date date = simpleDateFormat.parse(Expiration);
            // Strictly before now means an expiry equal to the current instant still counts as
            // valid.
            out = date.before(new Date());
        } catch (Exception e) {
            BSLog.error("StsCredentials", "parse Expiration error,Expiration:" + Expiration, e);
            //解析异常默认为已过期
            out = true;
        }
        return out;
    }

    public StsCredentials(String accessKeyId, String accessKeySecret, String securityToken, String expiration) {
        AccessKeyId = accessKeyId;
        AccessKeySecret = accessKeySecret;
        SecurityToken = securityToken;
        Expiration = expiration;
    }
}
