/*
 * Runs on its own thread to bring a stored list of offline-map records, read through database.c(),
 * into line with the files on disk. It first gathers city names from .dat files, from directories
 * of .ans files and from .zip archives. Records in states 4, 7, 0, 1 or 3 whose name, or whose
 * b_3-derived name, matches none of these are passed to database.g. Names on disk with no record
 * are rebuilt from a matching .zip.tmp.dt JSON file and passed to database.d. Finally each item
 * from the download manager updates its city entry, and the listener and callback are notified.
 */
package com.amap.api.col.offline;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.maps.offlinemap.City;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public final class MapUpdateThread extends Thread {

	public final Context context;
	public final o0_2 database;

	/**
	 * 构造函数
	 */
	public MapUpdateThread(Context context) {
		this.context = context;
		// The record store is looked up once per thread from the context; syncMaps reads and
		// writes through this same instance.
		database = o0_2.b(context);
	}

	/**
	 * 同步离线地图
	 */
	public final void syncMaps() {
		ArrayList offlineFileCityNames = new ArrayList();

		// Read before any change, so records later passed to database.g still count as existing in
		// the add loop below.
		ArrayList<j0_2> offlineCityNames = database.c();

		// The vmap/ scan runs before map/, and both share one list that stays free of duplicates.
		addOfflineFiles("vmap/", offlineFileCityNames);

		addOfflineFiles("map/", offlineFileCityNames);

		File offResourcesFile = new File(u2_2.k(context)
				+ "map/");
		if (offResourcesFile.exists()) {
			File[] offlineFiles = offResourcesFile.listFiles();
			if (offlineFiles != null) {
				for (File offlineFile : offlineFiles) {
					if (offlineFile.isDirectory()) {
						String strCityName = offlineFile.getName();
						if (TextUtils.isEmpty(strCityName))
							continue;
						String[] fileList = offlineFile.list();
						// Empty directories and names already found by the .dat scans are skipped.
						if (fileList != null && fileList.length > 0
								&& !offlineFileCityNames.contains(strCityName)) {
							boolean isMapFile = false;
							// The a0 directory needs only m1.ans to count; any other directory
							// needs both m1.ans and m3.ans.
							if (strCityName.equals("a0")) {
								for (String name : fileList) {
									if ("m1.ans".equals(name)) {
										isMapFile = true;
										break;
									}
								}
							} else {
								boolean containsAns = false;
								boolean containsDns = false;
								for (String name : fileList) {
									if ("m1.ans".equals(name)) {
										containsAns = true;
									}
									if ("m3.ans".equals(name)) {
										containsDns = true;
									}
								}
								if (containsAns && containsDns) {
									isMapFile = true;
								}
							}
							if (isMapFile) {
								offlineFileCityNames.add(strCityName);
							}
						}
					}
				}
			}
		}

		// 扫描SD卡上已完成下载的安装包名称,不包括后缀
		ArrayList<String> finishName = new ArrayList<String>();
		String sdpath = u2_2.A(context);
		File zipDir = new File(sdpath + "");
		if (zipDir.exists()) {
			final File[] pFiles = zipDir.listFiles();
			if (pFiles != null) {
				for (File localFile : pFiles) {
					if (localFile.getName().endsWith(".zip")) {
						String fileName = localFile.getName();
						// For example, "beijing.zip" gives idx 7 and the base name "beijing".
						int idx = fileName.lastIndexOf('.');
						if (idx >= 0 && idx < fileName.length()) {
							fileName = fileName.substring(0, idx);
							finishName.add(fileName);
						}
					}
				}
			}
		}

		//从数据库里删除本地没有的城市
		for (j0_2 cityItem : offlineCityNames) {
			if (cityItem == null || cityItem.a == null)
				continue;
			// Records in states 4 and 7 are checked against the scanned names, while states 0, 1
			// and 3 are checked against the zip base names; any other state is left alone.
			if (cityItem.l == 4 || cityItem.l == 7) {
				boolean isExists = false;
				isExists = offlineFileCityNames.contains(cityItem.m);
				if (!isExists) {
					String name = b4.c.f(cityItem.b_3);

					if (name != null) {
						int idx = offlineFileCityNames.indexOf(name);
						if (idx != -1) {
							offlineFileCityNames.set(idx, cityItem.m);
							isExists = true;
						}
					}
				}
				if (!isExists) {
					database.g(cityItem);
				}
			} else if (cityItem.l == 0 || cityItem.l == 1) {
				boolean isExists = false;
				isExists = finishName.contains(cityItem.c_3)
						|| finishName.contains(cityItem.m);
				if (!isExists) {
					String name = b4.c.f(cityItem.b_3);

					if (name != null) {
						int idx = finishName.indexOf(name);
						if (idx != -1) {
							finishName.set(idx, cityItem.m);
							isExists = true;
						}
					}
				}
				if (!isExists) {
					database.g(cityItem);

				}
			} else if (cityItem.l == 3) {
				// A state-3 record with j equal to 0 is never passed to database.g.
				if (cityItem.j == 0) {
					continue;
				}
				boolean isExists = false;
				isExists = finishName.contains(cityItem.c_3)
						|| finishName.contains(cityItem.m);
				if (!isExists) {
					String name = b4.c.f(cityItem.b_3);

					if (name != null) {
						int idx = finishName.indexOf(name);
						if (idx != -1) {
							finishName.set(idx, cityItem.m);
							isExists = true;
						}
					}
				}
				if (!isExists) {
					database.g(cityItem);

				}
			}
		}

		//如果包内地图不存在数据库中添加
		for (String offlineFileCityName : (ArrayList<String>) offlineFileCityNames) {
			boolean isExists = false;
			Iterator<j0_2> iterator = offlineCityNames.iterator();
			while (iterator.hasNext()) {
				j0_2 offlineCityName = iterator.next();
				if(offlineFileCityName.equals(offlineCityName.m)){
					isExists = true;
					break;
				}
			}
			if (isExists) {
				continue;
			} else {
				// The rename happens after the existence check, so the manager lookup and the file
				// matching use "quanguogaiyaotu".
				if (offlineFileCityName.equals("quanguo")) {
					offlineFileCityName = "quanguogaiyaotu";
				}
				// 根据文件名称生成当前下载安装包地图信息
				j0_2 mapFile = null;
				d0_2 offlineDownloadManager = d0_2.a(context);
				if (offlineDownloadManager != null) {
					City city = offlineDownloadManager.l(offlineFileCityName);
					String code = "";
					if (city != null)
						code = city.getAdcode();

					File dirFile = new File(u2_2.A(context));
					File[] files = dirFile.listFiles();
					if (files != null) {
						for (File file : files) {
							// When no city is found, code stays "", and every name contains "", so
							// any .zip.tmp.dt file in the directory matches.
							if ((file.getName().contains(code)
									|| file.getName().contains(offlineFileCityName))
									&& file.getName().endsWith(".zip.tmp.dt")) {
								StringBuffer buffer = new StringBuffer();
								FileInputStream stream = null;
								BufferedReader reader = null;
								try {
									stream = new FileInputStream(file);
									reader = new BufferedReader(new InputStreamReader(stream, "utf-8"));
									String line;
									while ((line = reader.readLine()) != null) {
										buffer.append(line);
									}
								} catch (FileNotFoundException e) {
									q5_2.g(e, "Util", "readFile fileNotFound");
									e.printStackTrace();
								} catch (IOException e) {
									q5_2.g(e, "Util", "readFile io");
									e.printStackTrace();
								} finally {
									if (stream != null) {
										try {
											stream.close();
										} catch (IOException e) {
											e.printStackTrace();
										}
									}
									if (reader != null) {
										try {
											reader.close();
										} catch (IOException e) {
											e.printStackTrace();
										}
									}
								}
								String json = buffer.toString();
								// A new record is made for each matching file, and the loop stops
								// at the first one whose a is not null.
								mapFile = new j0_2();
								try {
									// optString returns "" for a missing key, so once the "file"
									// object parses, a and the other string fields are not null.
									if (json != null && !"".equals(json)) {
										// 将地图信息转成JSONObject
										JSONObject jsonObject = new JSONObject(json)
												.getJSONObject("file");
										if (jsonObject != null) {
											mapFile.a = jsonObject
													.optString("title");
											mapFile.c_3 = jsonObject.optString("code");
											mapFile.b_3 = jsonObject.optString("url");
											mapFile.d = jsonObject
													.optString("fileName");
											mapFile.f = jsonObject
													.optLong("lLocalLength");
											mapFile.g = jsonObject
													.optLong("lRemoteLength");
											mapFile.l = jsonObject
													.optInt("mState");
											mapFile.e = jsonObject
													.optString("version");
											mapFile.h = jsonObject
													.optString("localPath");
											mapFile.n = jsonObject
													.optString("vMapFileNames");
											mapFile.i = jsonObject
													.optInt("isSheng");
											mapFile.j = jsonObject
													.optInt("mCompleteCode");
											mapFile.k = jsonObject
													.optString("mCityCode");
											String pinyins;
											// A missing pinyin or the literal "[]" leaves m empty,
											// so m falls back to the URL's file name without its
											// extension.
											if(jsonObject.has("pinyin") && !"[]".equals(jsonObject.getString("pinyin"))){
												pinyins = jsonObject.optString("pinyin").trim();
											}else{
												pinyins = "";
											}
											mapFile.m = pinyins;
											if("".equals(pinyins)){
												String url = mapFile.b_3;
												// For example, ".../beijing.zip" gives "beijing.zip"
												// and then "beijing". A URL with no "." makes
												// substring throw, and the Throwable handler below
												// catches it.
												String zipName = url.substring(url.lastIndexOf("/")+1);
												mapFile.m = zipName.substring(0, zipName.lastIndexOf("."));
											}
										}
									}
								} catch (Throwable e) {
									q5_2.g(e, "UpdateItem",
											"readFileToJSONObject");
									e.printStackTrace();
								}
								if (mapFile.a != null) {
									break;
								}
							}
						}
					}
				}
				// Only a record parsed with a non-null a is passed to database.d.
				if (mapFile != null && mapFile.a != null) {
					database.d(mapFile);
				}
			}
		}
		d0_2 offlineDownloadManager = d0_2.a(context);
		if (offlineDownloadManager != null) {
			ArrayList<j0_2> items = offlineDownloadManager.f.c();
			for (j0_2 item : items) {
				m0_2 mapFile = item;

				if (mapFile == null)
					continue;

				if (mapFile.a != null && mapFile.c_3.length() > 0) {
					// Any non-negative state other than 4 or 7 is reset to 3 before it is copied
					// to the city entry.
					if (mapFile.l != 4
							&& mapFile.l != 7 && mapFile.l >= 0) {
						mapFile.l = 3;
					}
					ay cityMapItem = offlineDownloadManager
							.l(mapFile.a);
					if (cityMapItem != null) {
						// When d0_2.d accepts the record's version against d0_2.q, the city entry
						// gets state 7 and its completion code is not copied.
						if(mapFile.e != null && d0_2.d(d0_2.q, mapFile.e)){
							cityMapItem.o(7);
						}else{
							cityMapItem.o(mapFile.l);
							cityMapItem.setCompleteCode(mapFile.j);
						}
						if(mapFile.e != null && mapFile.e.length() > 0){
							cityMapItem.setVersion(mapFile.e);
						}
						o0_2 storage = offlineDownloadManager.f;
						String adcode = mapFile.c_3;
						ArrayList<String> arrayList;
						// The query runs while holding the storage lock and collects field a of
						// each l0_2 row matched by the where clause built from the adcode.
						synchronized (storage) {
							arrayList = new ArrayList<String>();
							if (storage.h()) {
								String where = l0_2.a(adcode);
								ArrayList codeItems = o0_2.c.j(l0_2.class, where);
								ArrayList codeList = new ArrayList();
								if (codeItems.size() > 0) {
									for (l0_2 codeItem : (ArrayList<l0_2>) codeItems) {
										codeList.add(codeItem.a);
									}
								}
								arrayList.addAll(codeList);
							}
						}
						StringBuffer codeSb = new StringBuffer();
						// The codes are joined with a trailing separator, for example
						// ["110000","110100"] gives "110000;110100;".
						for (String code : arrayList) {
							codeSb.append(code).append(";");
						}
						cityMapItem.t = codeSb.toString();
						bd listener = offlineDownloadManager.k;
						if (listener != null) {
							listener.b(cityMapItem);
						}
					}
				}
			}
			// The callback fires once, after all items are handled, and anything it throws is
			// logged, not propagated.
			d0_2.c callback = offlineDownloadManager.d;
			if (callback != null) {
				try {
					callback.a();
				} catch (Throwable t) {
					q5_2.g(t,
							"OfflineDownloadManager", "verifyCallBack");
				}
			}
		}
	}

	/**
	 * Adds the base name of each .dat file under the given subdirectory of the u2_2.v root,
	 * without duplicates, and returns quietly when the directory is missing or cannot be listed.
	 */
	public final void addOfflineFiles(String dir, ArrayList offlineCityNames) {
		String sdpath = u2_2.v(context);
		File file = new File(sdpath + dir);
		if (!file.exists()) {
			return;
		}
		File[] pFiles = file.listFiles();
		if (pFiles == null)
			return;

		for (File offlineFile : pFiles) {
			if(offlineFile.getName().endsWith(".dat")){
				String strCityName = offlineFile.getName();
				int idx = strCityName.lastIndexOf('.');
				if (idx >= 0 && idx < strCityName.length()) {
					strCityName = strCityName.substring(0, idx);
					if (!offlineCityNames.contains(strCityName)) {
						offlineCityNames.add(strCityName);
					}
				}
			}

		}
	}

	@Override
	public final void run() {
		// Any Throwable from syncMaps ends the thread after printing its stack trace, so a failure
		// part way leaves earlier store changes in place.
		try {
			syncMaps();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

}
