/*
 * Static helpers: one turns a RecognizeResult into a user-facing message for BdAsrEngine's error
 * callbacks, and the other copies an asset file to storage once.
 */
package com.ixvoro.android.nearby.ivr.tts;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 杂项、工具类
 */
public class IvrUtils {

	public static String getErrorMessage(RecognizeResult error) {
		String msg;
		// Values 1 to 9 of getError() get fixed Chinese texts; any other value gives a generic
		// unknown-error prefix followed by getDesc().
		switch (error.getError()) {
			case 1:
				msg = "连接超时";
				break;
			case 2:
				msg = "网络问题";
				break;
			case 3:
				msg = "音频问题";
				break;
			case 4:
				msg = "服务端错误";
				break;
			case 5:
				msg = "其它客户端错误";
				break;
			case 6:
				msg = "没有语音输入";
				break;
			case 7:
				msg = "没有匹配的识别结果";
				break;
			case 8:
				msg = "引擎忙";
				break;
			case 9:
				msg = "权限不足";
				break;
			default:
				msg = "未知错误:" + error.getDesc();
				break;
		}
		return msg;
	}

	/**
	 * copy assets to storage.
	 */
	public static void copyAsset(AssetManager assetManager, String assetPath, String dstPath) throws IOException {
		File dst = new File(dstPath);
		if (dst.exists()) {
			// no need to copy the existed one.
			return;
		}

		InputStream inputStream = null;
		FileOutputStream outputStream = null;
		try {
			inputStream = assetManager.open(assetPath);
			outputStream = new FileOutputStream(dstPath);
			byte[] buffer = new byte[1024];
			int l;
			// read returns -1 at the end of the stream; a read of zero bytes writes nothing and
			// the loop continues.
			while ((l = inputStream.read(buffer, 0, buffer.length)) >= 0) {
				outputStream.write(buffer, 0, l);
			}
		} finally {
			// The nested finally closes the input stream even when closing the output stream
			// throws.
			try {
				if (outputStream != null) {
					outputStream.close();
				}
			} finally {
				if (inputStream != null) {
					inputStream.close();
				}
			}
		}
	}
}
