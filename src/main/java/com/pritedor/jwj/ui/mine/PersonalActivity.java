/*
 * Shows and edits the signed-in user's nickname, email, birthday, gender and avatar, loading the
 * user by session token and filling the form in showUser. Picking an avatar runs the photo picker
 * (request 11) and then the system crop (request 33), which leaves the cropped file as the one
 * pending image. Saving validates the text fields, then either uploads the pending image first,
 * with showPageData passing the returned URL to updateUserInfo, or calls updateUserInfo at once
 * with the current avatar URL. onUserUpdated stores the local user copy and closes the screen.
 */
package com.pritedor.jwj.ui.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.lib.image.ImageLoader;
import com.base.lib.util.ActivityNavigator;
import com.base.lib.util.DateFormatter;
import com.base.lib.util.FileUtils;
import com.base.lib.util.ToastUtil;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.pritedor.jwj.App;
import com.pritedor.jwj.R;
import com.pritedor.jwj.contract.barn.BarnPageContract;
import com.pritedor.jwj.contract.UserContract;
import com.pritedor.jwj.data.AppStorage;
import com.pritedor.jwj.data.entity.UserEntity;
import com.pritedor.jwj.data.entity.UserMsgEntity;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.data.session.UserManager;
import com.pritedor.jwj.presenter.UserInfoPresenter;
import com.pritedor.jwj.upload.presenter.UploadPresenter;
import com.pritedor.jwj.upload.presenter.UploadResult;
import com.pritedor.jwj.ui.base.BaseActivity;
import com.pritedor.jwj.ui.base.LoginActivity;
import com.pritedor.jwj.ui.widget.LoadingDialog;
import com.bigkoo.pickerview.TimePopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PersonalActivity extends BaseActivity implements UserContract.View,BarnPageContract.View {

    @Bind(R.id.tv_setting)
    TextView tvSetting;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_avator)
    ImageView ivAvator;
    @Bind(R.id.et_nickname)
    EditText etNickname;
    @Bind(R.id.et_mail)
    EditText etMail;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.rb_boy)
    RadioButton rbBoy;
    @Bind(R.id.rb_girl)
    RadioButton rbGirl;
    private TimePopupWindow datePicker;

    /**
     * Absolute path of the file the crop activity writes to. It is set in startCrop and read back
     * when request 33 returns.
     */
    private String cropPath;
    private UploadPresenter uploadPresenter;
    /**
     * Avatar URL sent with every profile update. It holds the server value from showUser until
     * showPageData replaces it with the uploaded URL.
     */
    private String headerImg;
    private int gender=1;
    private String birthday;
    private String userId;
    private String nickname;
    private String email;
    /**
     * Local copy stored by onUserUpdated. It starts empty, and showUser replaces it with the
     * loaded user.
     */
    private UserEntity user=new UserEntity();
    /**
     * Images waiting for upload. Request 33 clears the list before adding, so it holds at most the
     * latest crop.
     */
    private List<String> selectedImages=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
    }

    @Override
    protected void initPresenter() {
        uploadPresenter = new UploadPresenter(this);
       presenter = new UserInfoPresenter(this);
        ((UserInfoPresenter) presenter).loadUser(TokenManager.getToken().getToken());

    }

    @Override
    protected void initView() {
        tvTitle.setText("编辑个人信息");
        tvSetting.setVisibility(View.VISIBLE);
        tvSetting.setText("保存");
    }

    @Override
    public void showUser(UserEntity result) {
        UserManager.saveUser(result);
        user=result;
        userId=result.getUserId();
        nickname=result.getNickname();
        // The birthday arrives as a millisecond count in a string, and Long.parseLong throws on
        // non-numeric text. A null or empty value leaves birthday unchanged.
        if(result.getBirthday()!=null&&!TextUtils.isEmpty(result.getBirthday())){
            birthday= DateFormatter.format(Long.parseLong(result.getBirthday()),"yyyy-MM-dd");
        }
        email=result.getEmail();
        if(result.getGender()!=null&&!TextUtils.isEmpty(result.getGender())){
            // Gender 0 checks the girl button and any other number checks the boy button.
            // Integer.parseInt throws on non-numeric text.
            gender=Integer.parseInt(result.getGender());
            if(gender==0){
                rbGirl.setChecked(true);
            }else {
                rbBoy.setChecked(true);
            }
        }
        headerImg=result.getHeaderImg();
        ImageLoader.loadAvatar(this, headerImg, ivAvator, R.mipmap.bg_default_avator);
        etNickname.setText(nickname);
        etMail.setText(email);
        tvDate.setText(birthday);
        // The boy button is set again from gender after the fields are filled. A user with no
        // stored gender shows as boy, because gender keeps its default of 1.
        if(gender==1){
            rbBoy.setChecked(true);
        }else {
            rbBoy.setChecked(false);
        }
    }

    //选择上传头像，完成后成功回调账号信息接口
    @Override
    public void showPageData(UploadResult result) {
        // The uploaded URL replaces headerImg and the local copy's avatar. The update then sends
        // the rest of the form as captured at save time, taking the user id from the session copy
        // rather than from userId.
        headerImg=result.getUrl();
        user.setHeaderImg(headerImg);
         ((UserInfoPresenter) presenter).updateUserInfo(TokenManager.getToken().getToken(),
                UserManager.getUser().getUserId(), nickname,null,gender, email, headerImg,birthday);
    }

    @Override
    public void showUserMsg(UserMsgEntity result) {

    }


    @Override
    public void onUserUpdated() {
        // The local copy is stored only here, after the update is reported done, and then the
        // screen closes.
        UserManager.saveUser(user);
        finish();

    }

    @Override
    public void showMessage(String msg) {

    }


    @Override
    public void showProgress(String msg) {
        LoadingDialog.show(this,msg);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dismiss();
    }

    @Override
    public void onLogout() {
        ActivityNavigator.start(this, LoginActivity.class);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择头像不为空
        if (resultCode == RESULT_OK) {
            // Request codes match the ones passed to startActivityForResult: 11 for the photo
            // picker and 33 for the crop screen.
            switch (requestCode) {
                //选择头像
                case 11:
                    List<String> photos = data.getStringArrayListExtra("select_result");
                   startCrop(photos.get(0));
                    break;
                case 33:
                    // The crop wrote its result to cropPath rather than returning data. So the
                    // preview loads from that file, and the file becomes the only pending upload.
                    ImageLoader.loadImage(this,cropPath,ivAvator, R.drawable.bg_default_pic);
                    selectedImages.clear();
                    selectedImages.add(cropPath);
            }
        }
    }

    /**
     * Fills the extras read by the system crop activity: aspect ratio, output size in pixels and
     * the output URI to write to. return-data false keeps the bitmap out of the result intent,
     * which is why the result is read from the output file.
     */
    private Intent buildCropIntent(Intent intent, Uri uri, Uri output, int aspectX, int aspectY, int outputX, int outputY) {
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra("output", output);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        return intent;
    }

    @OnClick({R.id.iv_back,R.id.ll_avator,R.id.ll_date,R.id.tv_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
           case R.id.tv_setting:
               //保存修改的用户数据
               email=etMail.getText().toString().trim();
               nickname=etNickname.getText().toString().trim();
               if(rbBoy.isChecked()){
                   gender=1;
               }else {
                   gender=0;
               }
               // A whitespace-only nickname or email trims to empty, so the save stops here with a
               // toast before any request.
               if(TextUtils.isEmpty(nickname)||TextUtils.isEmpty(email)){
                   ToastUtil.show(App.getAppContext(),"用户名和邮箱不能为空");
                 return;
               }
               submitUserInfo(selectedImages);

               // The local copy is updated after the request starts, and onUserUpdated is what
               // stores it.
               user.setUsername(nickname);
               user.setGender(""+gender);

               break;
            case R.id.ll_avator:
                PhotoPickerIntent pickerIntent = new PhotoPickerIntent(this);
                pickerIntent.setSelectModel(SelectModel.SINGLE);
                pickerIntent.setShowCarema(true);
                startActivityForResult(pickerIntent, 11);
                break;
            case R.id.ll_date:
                showDatePicker();
                break;
        }
    }



    private void showDatePicker() {
        datePicker = null;
        datePicker = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        datePicker.setCyclic(true);
        datePicker.showAtLocation(tvDate, Gravity.BOTTOM, 0,
                0);
        datePicker.setOnTimeSelectListener(date -> {
                // A selected date updates both the birthday sent on save and the visible text, in
                // the same yyyy-MM-dd form as the loaded birthday.
                birthday = DateFormatter.format(date,"yyyy-MM-dd");
                tvDate.setText(DateFormatter.format(date,"yyyy-MM-dd"));

        });
    }

    private void startCrop(String path) {
        // The crop output goes to a new file under the app storage root in compress_images. Its
        // path is saved in cropPath before launch so that request 33 can find it.
        String fileName = FileUtils.createFileName("jpg");
        File cropImageFile = FileUtils.createFile(AppStorage.rootPath + "compress_images" + File.separator + fileName);
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri uri = null;
        // From API 24 a plain file URI handed to another app raises FileUriExposedException. So
        // the source image is shared as a content URI through the FileProvider authority shown,
        // with read permission granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(this, "com.foamtrace.photopicker.fileprovider",
                    new File(path));
        } else {
            uri = Uri.fromFile(new File(path));
        }
        Uri cropImageUri = Uri.fromFile(cropImageFile);
        cropPath = cropImageFile.getAbsolutePath();
        // Square 1:1 crop scaled to 600 by 600 pixels.
        intent = buildCropIntent(intent, uri, cropImageUri, 1, 1, 600, 600);

        startActivityForResult(intent, 33);
    }


    private void submitUserInfo(List<String> result) {
        // With a pending image, the image is uploaded first and the profile update follows in
        // showPageData. With none, the update goes out now with the current headerImg. The
        // progress dialog is shown here only on the upload path.
        if (result.size()>0) {
            showProgress("信息修改中...");
            List<String> filesTypes = new ArrayList<>();
            filesTypes.add("img/jpg");
            uploadPresenter.uploadFiles(TokenManager.getToken().getToken(), result, filesTypes);
        } else {
                ((UserInfoPresenter) presenter).updateUserInfo(TokenManager.getToken().getToken(),
                        UserManager.getUser().getUserId(), nickname,null,gender, email, headerImg,birthday);


        }

    }
}
