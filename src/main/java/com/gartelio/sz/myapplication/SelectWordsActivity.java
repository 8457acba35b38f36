/*
 * Sends the image at the path passed in the intent to an OCR endpoint as Base64 and shows the
 * recognized lines. It can also translate those lines to English or Chinese through a signed
 * translate endpoint. onCreate encodes the image and starts recognition at once. The title-bar
 * button opens a popup whose items switch which of three text views is visible, fetch a
 * translation on first use, or copy the shown text. recognizedLines is filled only by a successful
 * recognition and is the input for both translations; each translation result is kept in its
 * string field so later picks reuse it.
 */
package com.gartelio.sz.myapplication;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gartelio.sz.BaseActivity;
import com.gartelio.sz.R;
import com.gartelio.sz.adapter.SelectWordsAdapter;
import com.gartelio.sz.adapter.SelectWordscnAdapter;
import com.gartelio.sz.bean.SelectWordsBean;
import com.gartelio.sz.bean.SelectWordscnBean;
import com.gartelio.sz.http.RequestDate;
import com.gartelio.sz.http.RequestListener;
import com.gartelio.sz.http.RequestParams;
import com.gartelio.sz.http.XutilsTool;
import com.gartelio.sz.utils.Cfg;
import com.gartelio.sz.utils.DialogUtil;
import com.gartelio.sz.utils.DisplayUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.common.util.MD5;

public class SelectWordsActivity extends BaseActivity {
    private TextView mTitleTV;
    private TextView textTitleRight;
    private String imagePath;
    private String base64Image;
    private static String encodedString;
    private SelectWordsAdapter adapter;
    private TextView recognizedView,englishView,chineseView;
    private List<SelectWordsBean.WordsResultBean> words_result;
    private PopupWindow mPopupWindow;
    private SelectWordscnAdapter adapteres;
    private List<SelectWordscnBean.TransResultBean> englishTranslations;
    private String des;
    private List<SelectWordscnBean.TransResultBean> chineseTranslations;


    /**
     * appId is sent as a request parameter and is also joined into the signed string; appKey goes
     * only into the signed string and is never sent as a parameter.
     */
    private final String appId = "YOUR_TRANSLATE_APP_ID";
    private final String appKey = "YOUR_TRANSLATE_APP_KEY";

    /**
     * Holds one entry per OCR line. Its toString() form, for example "[Hello, World]", is the
     * query text for both translations.
     */
    private List<String> recognizedLines = new ArrayList<>();
    private List<String> englishLines = new ArrayList<>();
    private List<String> chineseLines = new ArrayList<>();
    /**
     * These three strings start as "" and are built by appending each line plus "\n". An empty
     * value is read by the popup items as "not fetched yet".
     */
    private String recognizedText = "";
    private String englishResult = "";
    private String chineseResult = "";
    /**
     * Records which text is showing: "zws" is the recognized text in recognizedText, "yw" is the
     * English result in englishResult, and "zw" is the Chinese result in chineseResult. The copy
     * action chooses its string by this value.
     */
    private String translationMode="zws";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_words);
        mTitleTV = findViewById(R.id.textTitleName);
        textTitleRight = findViewById(R.id.textTitleRight);
        textTitleRight.setText("翻译");
        mTitleTV.setText(getIntent().getStringExtra("title"));
        // The extra holds a file path. imageToBase64 returns null if the path is missing or
        // unreadable, and that value is then put into the recognition request as the image.
        imagePath =  getIntent().getStringExtra("wordResultBundle");
        base64Image= imageToBase64(imagePath);
        recognizedView = findViewById(R.id.info_type_lable);
        englishView = findViewById(R.id.info_type_lable1);
        chineseView = findViewById(R.id.info_type_lable2);
        // The recognition result arrives asynchronously, so the translate items can be tapped
        // while recognizedLines is still empty.
        SetOrc();

        textTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The popup and its three item listeners are built on the first tap and reused
               // afterwards; only showAtLocation runs on every tap.
               if (mPopupWindow == null) {
                   View mView = LayoutInflater.from(SelectWordsActivity.this).inflate(R.layout.pop_chats, null);
                   TextView englishItem = mView.findViewById(R.id.pw_framework_single);
                   TextView chineseItem = mView.findViewById(R.id.pw_framework_addchat);
                   TextView copyItem = mView.findViewById(R.id.pw_framework_addchat1);
                   //初始化窗体
                   mPopupWindow = new PopupWindow(mView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                   //获取焦点
                   mPopupWindow.setFocusable(true);
                   mPopupWindow.setOutsideTouchable(true);
                   // A background drawable is set together with setOutsideTouchable so that
                   // touching outside the popup can close it.
                   mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                   englishItem.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View view) {
                           translationMode="yw";
                           recognizedView.setVisibility(View.GONE);
                           englishView.setVisibility(View.VISIBLE);
                           chineseView.setVisibility(View.GONE);
                           // An empty englishResult means no English result has arrived yet, so a
                           // request is sent. A filled englishResult is shown without a new call.
                           if (englishResult != null &&  !englishResult.equals("")){
                               englishView.setText(englishResult);
                           }else {
                               DialogUtil.getInstance().showProgressDialog(SelectWordsActivity.this, getString(R.string.loading));
                               translateToEnglish();
                           }

                           mPopupWindow.dismiss();
                       }
                   });
                   chineseItem.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View view) {
                           translationMode="zw";
                           recognizedView.setVisibility(View.GONE);
                           englishView.setVisibility(View.GONE);
                           chineseView.setVisibility(View.VISIBLE);
                           if (chineseResult != null &&  !chineseResult.equals("")){
                               chineseView.setText(chineseResult);
                           }else {
                               DialogUtil.getInstance().showProgressDialog(SelectWordsActivity.this, getString(R.string.loading));
                               translateToChinese();
                           }

                           mPopupWindow.dismiss();
                       }
                   });
                   copyItem.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View view) {
                           // If a translation was picked but has not arrived, its field is still
                           // "" and an empty string is copied.
                           if (translationMode.equals("zws")) {
                               putTextIntoClip(SelectWordsActivity.this, recognizedText);
                           } else if (translationMode.equals("zw")) {
                               putTextIntoClip(SelectWordsActivity.this, chineseResult);
                           } else if (translationMode.equals("yw")) {
                               putTextIntoClip(SelectWordsActivity.this, englishResult);

                           }
                           mPopupWindow.dismiss();
                       }
                   });
               }
                // The popup is anchored to the top-right corner and pushed down by the status bar
                // height plus 50dp converted to pixels. At a display density of 3 that is the
                // status bar height plus 150 px.
                mPopupWindow.showAtLocation(textTitleRight, Gravity.RIGHT|Gravity.TOP
                        , 0, DisplayUtil.getStatusBarHeight(SelectWordsActivity.this)+(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
            }
        });

    }

    /**
     * Replaces the system clipboard's primary clip with str as plain text under the fixed label
     * "label". The copy item may pass an empty string.
     */
    public void putTextIntoClip(Context context, String str) {
        // 1.得到剪贴板管理器
        ClipboardManager mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 2.创建一个新的文本clip对象
        ClipData mClipData = ClipData.newPlainText("label", str);
        // 3.把数据集设置（复制）到剪贴板
        mClipboardManager.setPrimaryClip(mClipData);
    }

    /**
     * 百度翻译
     */
    private void translateToChinese() {
        File file = new File(imagePath);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        RequestParams requestParams = new RequestParams();
        // The query is the list's toString form, so the lines are joined by ", " inside square
        // brackets: ["Hi","Yes"] gives "[Hi, Yes]".
        String query = recognizedLines.toString();
        String salt = String.valueOf(System.currentTimeMillis());
        // The sign is the MD5 of appId + query + salt + appKey, in that order. The salt is the
        // current time in milliseconds, so each call gets a fresh sign. The same query and salt
        // strings are sent as q and salt.
        String src = appId + query + salt + appKey; // 加密前的原文
        requestParams.put("q",query);
        MD5.md5(file.getPath());
        requestParams.put("from","auto");//源语言
        requestParams.put("to","zh");//目标语言
        requestParams.put("appid",appId);
        requestParams.put("salt",salt);
        requestParams.put("sign",MD5.md5(src));//签名
        XutilsTool.Postes("http://api.fanyi.baidu.com/api/trans/vip/translate",requestParams,new RequestDate(new RequestListener() {
            @Override
            public void onSuccess(Object result) throws IllegalAccessException {
                JSONObject jsonObject = JSON.parseObject(result.toString());
                chineseTranslations = JSON.parseArray(jsonObject.getJSONArray("trans_result").toString(), SelectWordscnBean.TransResultBean.class);
                // Only the first trans_result entry is used. The first and last characters of its
                // dst are cut off and the rest is split on commas. A dst of "[你好, 是]" gives "你好"
                // and " 是", and the second part keeps its leading space.
                String[] split = chineseTranslations.get(0).getDst().substring(1,chineseTranslations.get(0).getDst().length()-1).split(",");
                chineseLines = Arrays.asList(split);
                for (int i = 0; i <chineseLines.size() ; i++) {
                    // chineseResult is appended to rather than reset; the request only runs
                    // while chineseResult is empty, so it starts from "".
                    chineseResult =  chineseResult + chineseLines.get(i)+"\n";
                }
                chineseView.setText(chineseResult);
                DialogUtil.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Object result) {
                // On failure chineseResult stays "", so the next pick of the Chinese item sends
                // the request again.
                DialogUtil.getInstance().dismissProgressDialog();
            }
        }));
    }

    /**
     * 百度翻译
     */
    private void translateToEnglish() {
        File file = new File(imagePath);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        RequestParams requestParams = new RequestParams();
        String query = recognizedLines.toString();
        String salt = String.valueOf(System.currentTimeMillis());
        String src = appId + query + salt + appKey; // 加密前的原文
        requestParams.put("q",query);
        MD5.md5(file.getPath());
        requestParams.put("from","auto");//源语言
        // Builds the same request as translateToChinese except for the target "en"; the result
        // goes into englishLines and englishResult.
        requestParams.put("to","en");//目标语言
        requestParams.put("appid",appId);
        requestParams.put("salt",salt);
        requestParams.put("sign",MD5.md5(src));//签名
        XutilsTool.Postes("http://api.fanyi.baidu.com/api/trans/vip/translate",requestParams,new RequestDate(new RequestListener() {
            @Override
            public void onSuccess(Object result) throws IllegalAccessException {
                JSONObject jsonObject = JSON.parseObject(result.toString());
                englishTranslations = JSON.parseArray(jsonObject.getJSONArray("trans_result").toString(), SelectWordscnBean.TransResultBean.class);
                // A null parse result is skipped here. englishResult then stays empty, so the next
                // pick of the English item retries.
                if (englishTranslations != null){
                    String[] split = englishTranslations.get(0).getDst().substring(1,englishTranslations.get(0).getDst().length()-1).split(",");
                    englishLines = Arrays.asList(split);
                    for (int i = 0; i <englishLines.size() ; i++) {
                        englishResult =  englishResult+ englishLines.get(i)+"\n";
                    }
                    englishView.setText(englishResult);
                }

                DialogUtil.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Object result) {
                DialogUtil.getInstance().dismissProgressDialog();
            }
        }));
    }

    /**
     * 拍照识图
     */
    private void SetOrc() {
        // Posted with a 1 ms delay, so the dialog is shown from the message queue after onCreate
        // returns rather than during it.
        recognizedView.postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogUtil.getInstance().showProgressDialog(SelectWordsActivity.this);
            }
        }, 1);
        RequestParams requestParams = new RequestParams();
        // The access token is read from stored config under "bytoken" and defaults to "".
        String bytoken = Cfg.loadStr(getApplicationContext(), "bytoken", "");
        requestParams.put("access_token",bytoken);
        requestParams.put("image",base64Image);
        requestParams.put("detect_direction","true");//是否检测图像朝向
        XutilsTool.Postes("https://aip.baidubce.com/rest/2.0/ocr/v1/general_basic",requestParams,new RequestDate(new RequestListener() {
            @Override
            public void onSuccess(Object result) throws IllegalAccessException {
                JSONObject jsonObject = JSON.parseObject(result.toString());
                JSONArray jsonArray = jsonObject.getJSONArray("words_result");
                // A response without words_result is treated as an error and its error_msg is
                // shown in a toast. An empty words_result shows nothing and leaves recognizedLines
                // empty.
                if (jsonArray != null) {
                    words_result = JSON.parseArray(jsonObject.getJSONArray("words_result").toString(), SelectWordsBean.WordsResultBean.class);
                    if (words_result != null && words_result.size() != 0) {
                        if (words_result != null && words_result.size() != 0) {
                            for (int i = 0; i < words_result.size(); i++) {
                                // Each OCR line is appended with a trailing newline: lines "A" and
                                // "B" give "A\nB\n".
                                recognizedText =  recognizedText + words_result.get(i).getWords() + "\n";
                            }
                            recognizedView.setText(recognizedText);
                        }
                        // recognizedLines is the only input to both translations. Translating
                        // before recognition succeeds sends "[]".
                        for (SelectWordsBean.WordsResultBean wordsResultBean : words_result) {
                            recognizedLines.add(wordsResultBean.getWords());
                        }
                    }
                }else {
                    Toast.makeText(SelectWordsActivity.this,jsonObject.getString("error_msg"), Toast.LENGTH_SHORT).show();
                }
                // The dialog is dismissed on every success path, including the error toast.
                DialogUtil.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Object result) {
                DialogUtil.getInstance().dismissProgressDialog();
            }
        }));
    }

    /**
     * 转码
     * 将图片转换为Base64编码
     */
    public static String imageToBase64(String path) {
        // Returns null for a null or empty path. It also returns null when opening or reading
        // fails, because the catch leaves result null.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        FileInputStream is = null;
        byte[] data = null;
        String result = null;
        // The buffer is sized from available() and filled by one read() call. The bytes are then
        // Base64-encoded with NO_WRAP, so the string contains no line breaks.
        try {
            is = new FileInputStream(path);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //读入数组
            is.read(data);
            //不换行编码
            result = Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally whether or not encoding succeeded; a failure while
            // closing is only printed.
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
