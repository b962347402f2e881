/*
 * Maps one download record to the update_item table, each field giving its column name and a type
 * code through DbField. Column names differ from field names, such as mAdcode for adcode, so
 * queries must use the column names.
 */
package com.amap.api.col.offline;

@DbTable(name = "update_item")
public class UpdateItem {
	@DbField(name = "title", type = 6)
	public String title = null;
	// 此下载文件下载路径
	@DbField(name = "url", type = 6)
	public String url = null;

	@DbField(name = "mAdcode", type = 6)
	public String adcode = null;
	@DbField(name = "fileName", type = 6)
	public String fileName = null;
	@DbField(name = "localPath", type = 6) // 文件存储的位置
	public String localPath;
	@DbField(name = "version", type = 6)
	public String version = "";
	@DbField(name = "lLocalLength", type = 5)
	public long localLength = 0;
	@DbField(name = "lRemoteLength", type = 5)
	public long remoteLength = 0;
	@DbField(name = "mState", type = 2)
	public int state;
	@DbField(name = "mCompleteCode", type = 2)
	public int completeCode;

	@DbField(name = "isProvince", type = 2)
	public int province = 0;
	@DbField(name = "mCityCode", type = 6)
	public String cityCode = "";
	@DbField(name = "mPinyin", type = 6)
	public String pinyin = "";

	/**
	 * Builds a clause for the mPinyin column by inserting the value verbatim: beijing gives
	 * mPinyin='beijing'.
	 */
	public static String formatPinyin(String pinyin) {
		return "mPinyin='" + pinyin + "'";
	}
}
