/*
 * Drives the QR-code screen. requestToken passes the token reply to TokenObserver. getDeviceId,
 * given a token, either reuses the stored device id and QR ticket or requests a new device id.
 * With both stored values it queries the device status through getStat, whose reply picks the
 * op_type for authorizeDevice, and it renders the ticket as a QR bitmap with the launcher icon on
 * top. That bitmap is shown in the fragment and written to a JPEG that saveQrCode later copies
 * into the gallery. Every network reply is observed on the Android main thread.
 */
package com.fentevia.funkeep.function.wechat;

import android.bluetooth.BluetoothAdapter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.hein.funtest.R;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.net.ApiRetrofit;
import com.fentevia.funkeep.net.bean.WeChatAuthorizeDevice;
import com.fentevia.funkeep.net.wechat.ApiRetrofitWeChat;

import app.data.AppSettings;

import app.fragment.FileUtil;

import app.util.ResourceUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import com.google.zxing.qrcode.QRCodeWriter;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

import contract.AuthorizeObserver;
import contract.DeviceIdObserver;
import contract.IWeChatPresenter;
import contract.IWeChatView;
import contract.TokenObserver;

public final class WeChatPresenter implements IWeChatPresenter {

  /**
   * The settings singleton that supplies the stored device id and QR ticket.
   */
  public final AppSettings settings;
  public final IWeChatView view;

  /**
   * Registers itself as the fragment's presenter, so constructing it is enough to wire the two
   * together; showQrCode casts view back to WeChatFragment.
   */
  public WeChatPresenter(WeChatFragment weChatFragment) {
    this.view = weChatFragment;
    weChatFragment.presenter = this;
    this.settings = AppSettings.getInstance();
  }

  @Override
  public void onResume() {

  }

  @Override
  public boolean saveQrCode() {
    boolean saveFalg = true;
    // This path must match the one showQrCode writes: Wechar/QRCode.jpg under the app's external
    // files dir.
    File imageFile = new File(App.context.getExternalFilesDir(""), "/Wechar/" + "QRCode.jpg");
    if (imageFile.isFile() && imageFile.exists()) {
      // copy the stored QR code into the gallery
      try {
        // A FileNotFoundException is only logged, and the method still returns true because the
        // file was found.
        MediaStore.Images.Media.insertImage(App.context.getContentResolver(), imageFile.getAbsolutePath(), "QRCode" + ".jpg", null);
      } catch (FileNotFoundException e) {
        e.printStackTrace();
      }

      String[] paths = {imageFile.getAbsolutePath()};
      // Asks the media scanner to index the file at its own path as well.
      MediaScannerConnection.scanFile(App.context, paths, null, null);
    } else {
      saveFalg = false;
    }

    return saveFalg;

  }


  @Override
  public void requestToken() {

    // The request runs on the io scheduler, and TokenObserver receives the reply on the main
    // thread.
    ApiRetrofit.getInstance().getApiServiceWeChat().getWeChatToken()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new TokenObserver(this));
  }


  public static void getDeviceId(WeChatPresenter presenter, final String access_token) {
    AppSettings settings = presenter.settings;
    String device_id = settings.weDeviceId;
    String ticket = settings.weQrTicket;
    Log.d("a", "getDeviceId: deviceid = " + device_id);
    Log.d("a", "getDeviceId: qrticket = " + ticket);

    // The network is skipped only when both the device id and the ticket are non-empty; if either
    // is empty, a new device id is requested and DeviceIdObserver gets the reply together with the
    // token.
    if (!TextUtils.isEmpty(device_id) && !TextUtils.isEmpty(ticket)) {

      // The two calls run independently: the QR code is drawn at once while the status query is
      // still in flight.
      presenter.getStat(access_token, device_id);
      presenter.showQrCode(ticket);
    } else {

      ApiRetrofitWeChat.getInstance().getApiWeChatService()
              .getDeviceId(access_token, "YOUR_WECHAT_PRODUCT_ID")
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new DeviceIdObserver(presenter, access_token));
    }
  }

  /**
   * Reads errcode and status from the JSON reply, and any nonzero errcode stops without
   * authorizing. Status 0 authorizes with flag false and every other status with flag true, so
   * status 1 and status 2 both give true.
   */
  public void getStat(final String access_token, final String device_id) {
    ApiRetrofitWeChat.getInstance().getApiWeChatService()
            .get_stat(access_token, device_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer() {
              public Disposable disposable;

              @Override
              public void onSubscribe(Disposable disposable2) {
                disposable = disposable2;
              }

              @Override
              public void onNext(Object o) {
                ResponseBody r = (ResponseBody) o;
                try {
                  // string() consumes the response body, so the body can be read only once.
                  String result = r.string();

                  JSONObject jsonObject = new JSONObject(result);
                  int errcode = jsonObject.getInt("errcode");
                  if (errcode != 0) {
                    return;
                  }

                  int status = jsonObject.getInt("status");
                  if (status == 0) {
                    authorizeDevice(WeChatPresenter.this, access_token, device_id, false);
                  } else if (status == 1) {
                    authorizeDevice(WeChatPresenter.this, access_token, device_id, true);
                  } else {
                    authorizeDevice(WeChatPresenter.this, access_token, device_id, true);
                  }

                } catch (IOException e) {
                  e.printStackTrace();
                } catch (JSONException e) {
                  e.printStackTrace();
                }
              }

              @Override
              public void onError(Throwable t) {
                // Disposing ends the subscription; the guard skips it when onSubscribe never ran
                // or the subscription is already disposed.
                if (disposable != null && !disposable.isDisposed()) {
                  disposable.dispose();
                }
              }

              @Override
              public void onComplete() {
                if (disposable != null && !disposable.isDisposed()) {
                  disposable.dispose();
                }
              }
            });
  }

  /**
   * Sends nothing unless the stored address passes checkBluetoothAddress, which requires the
   * upper-case XX:XX:XX:XX:XX:XX form; a null address also fails.
   */
  public static void authorizeDevice(WeChatPresenter presenter, final String accessToken, final String device_id, boolean flag) {
    String weChatDeviceAddress = AppSettings.getInstance().deviceAddress;
    if (BluetoothAdapter.checkBluetoothAddress(weChatDeviceAddress)) {
      // Colons are stripped, so AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF in the mac field.
      weChatDeviceAddress = weChatDeviceAddress.replaceAll(":", "");
      WeChatAuthorizeDevice weChatAuthorizeDevice = new WeChatAuthorizeDevice();
      // flag true sends op_type 1 with no product id; false sends op_type 0 and adds the product
      // id.
      if (flag) {
        weChatAuthorizeDevice.setOp_type("1");
      } else {
        weChatAuthorizeDevice.setOp_type("0");
        weChatAuthorizeDevice.setProduct_id("YOUR_WECHAT_PRODUCT_ID");
      }
      // The request always declares one device, which matches the single bean added to the list
      // below.
      weChatAuthorizeDevice.setDevice_num("1");
      WeChatAuthorizeDevice.DeviceListBean bean = new WeChatAuthorizeDevice.DeviceListBean();
      ArrayList<WeChatAuthorizeDevice.DeviceListBean> beans = new ArrayList<>();
      bean.setId(device_id);
      bean.setMac(weChatDeviceAddress);
      bean.setConnect_protocol("3");
      bean.setAuth_key("");
      bean.setClose_strategy("1");
      bean.setConn_strategy("1");
      bean.setCrypt_method("0");
      bean.setAuth_ver("0");
      bean.setManu_mac_pos("-1");
      bean.setSer_mac_pos("-2");
      bean.setBle_simple_protocol("1");
      beans.add(bean);
      weChatAuthorizeDevice.setDevice_list(beans);

      // The request object is serialized to JSON and sent as the raw body under a form-urlencoded
      // content type.
      String f = new Gson().toJson(weChatAuthorizeDevice);
      MediaType parse = null;
      try {
        parse = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
      } catch (IllegalArgumentException e) {
        // unparsable content type stays null
      }

      Charset t = StandardCharsets.UTF_8;
      // The body is encoded with the charset the content type names, which is utf-8 here, so t
      // ends up as UTF-8.
      if (parse != null) {
        Charset charset = null;
        try {
          charset = parse.charset();
        } catch (IllegalArgumentException e) {
          charset = null;
        }

        // A parsed type that names no charset gets utf-8 appended and is parsed again.
        if (charset == null) {
          try {
            parse = MediaType.parse(parse + "; charset=utf-8");
          } catch (IllegalArgumentException e) {
            parse = null;
          }
        } else {
          t = charset;
        }
      }

      byte[] bytes = f.getBytes(t);
      int length = bytes.length;
      long length3 = bytes.length;

      long j = 0;
      long length5 = length;
      // offset and byte count must lie within the array
      if ((j | length5) < 0L || j > length3 || length3 - j < length5) {
        throw new ArrayIndexOutOfBoundsException();
      }
      RequestBody create = RequestBody.create(parse, bytes, 0, length);

      // AuthorizeObserver receives the result on the main thread, and nothing here waits for it.
      ApiRetrofitWeChat.getInstance().getApiWeChatService()
              .authorizeDevice(accessToken,
                      create)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new AuthorizeObserver());
    }
  }

  /**
   * Returns null for a zero-sized source and returns the source itself for a zero-sized watermark.
   * Otherwise it returns a new ARGB bitmap with the source drawn and the watermark centred and
   * scaled to a fifth of the source width.
   */
  public static Bitmap addLogo(Bitmap src, Bitmap watermark) {
    int w = src.getWidth();
    int h = src.getHeight();
    int ww = watermark.getWidth();
    int wh = watermark.getHeight();
    if (w == 0 || h == 0) {
      return null;
    } else if (ww == 0 || wh == 0) {
      return src;
    } else {

      // Example: w=180 and ww=48 give scay=36/48=0.75, so the logo is drawn 36 px wide.
      float scay = ((float) w) * 1.0f / 5.0f / ((float) ww);

      Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
      try {
        Canvas canvas = new Canvas(newb);
        canvas.drawBitmap(src, 0, 0, null);
        // Scaling about the centre keeps the watermark, drawn at ((w-ww)/2, (h-wh)/2), centred
        // after it shrinks.
        canvas.scale(scay, scay, w / 2, h / 2);
        canvas.drawBitmap(watermark, (w - ww) / 2, (h - wh) / 2, null);
        canvas.save();
        canvas.restore();
      } catch (Exception e) {
        e.getStackTrace();
        newb = null;
      }
      return newb;
    }
  }


  public void showQrCode(String ticket) {
    // An empty ticket leaves the screen unchanged.
    if (!TextUtils.isEmpty(ticket)) {
      // The success text is set before the bitmap is built, so it appears even when encoding or
      // drawing fails.
      IWeChatView view = this.view;

      ((WeChatFragment) view).showResult(true);


      // The QR image is size×size pixels, taken from the dimen_180dp resource, so its pixel count
      // follows screen density.
      int size = ResourceUtils.getResources().getDimensionPixelSize(R.dimen.dimen_180dp);

      Bitmap logo = BitmapFactory.decodeResource(ResourceUtils.getResources(), R.mipmap.ic_launcher);
      Bitmap bitmap = null;
      try {
        if (!TextUtils.isEmpty(ticket)) {
          Map<EncodeHintType, Object> hints = new HashMap<>();
          hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
          // High error correction keeps the code readable while the logo covers its centre.
          hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
          hints.put(EncodeHintType.MARGIN, 1);
          BitMatrix bitMatrix = null;
          try {
            bitMatrix = new QRCodeWriter().encode(ticket, BarcodeFormat.QR_CODE, size, size, hints);
          } catch (WriterException e) {
            e.printStackTrace();
          }

          // Pixels are row-major, so module (x, y) goes to index y*size+x; set modules are opaque
          // black and the rest opaque white.
          int[] pixels = new int[size * size];

          for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
              if (bitMatrix.get(x, y)) {
                pixels[y * size + x] = 0xff000000;
              } else {
                pixels[y * size + x] = 0xffffffff;
              }
            }
          }
          Bitmap bm = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
          bm.setPixels(pixels, 0, size, 0, 0, size, size);
          // Without a decodable launcher icon, the plain QR bitmap is used.
          if (logo != null) {
            bitmap = addLogo(bm, logo);
          } else {
            bitmap = bm;
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

      // The bitmap is displayed first, then saved as a quality-100 JPEG at the path saveQrCode
      // reads.
      if (bitmap != null) {
        ((WeChatFragment) view).imgWeChat.setImageBitmap(bitmap);

        try {
          File dirFile = new File(App.context.getExternalFilesDir(""), "/Wechar/");
          File picFile = FileUtil.createFile(dirFile.getPath(), "QRCode.jpg");
          FileOutputStream out = new FileOutputStream(picFile);
          bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
          out.close();
        } catch (IOException e2) {
          // Errors while creating or writing the file are only logged, and the displayed code is
          // unaffected.
          e2.printStackTrace();
        }

      }


    }
  }


}
