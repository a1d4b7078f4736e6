/*
 * Serves as a page with shortcuts to a public album, a video list, picture and video clear
 * screens, and a private album behind a password. initView wires the page buttons and builds three
 * bottom dialogs once, for setting, entering and resetting the password, and every one of their
 * buttons is routed to onClickCallback, which dispatches on view id. Tapping the private album
 * opens the set dialog until a password is saved; afterwards it opens the input dialog, whose
 * forgot link leads to the reset dialog. The dialogs share state through the SPUtil keys
 * isHavePassword, myPassword, mySecurity and myAnswer.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.activity.AlbumClearActivity;
import flc.ast.activity.MyVideoActivity;
import flc.ast.activity.PrivacyAlbumActivity;
import flc.ast.activity.PublicAlbumActivity;
import flc.ast.databinding.FragmentFileBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class FileFragment extends BaseNoModelFragment<FragmentFileBinding> {

    private Dialog myForgetPasswordDialog;
    private EditText dialogForgetSecurity;
    private EditText dialogForgetPass;
    private EditText dialogForgetPassAgain;
    private Dialog myInputPasswordDialog;
    private EditText dialogInputPass;
    private Dialog mySetPasswordDialog;
    private EditText dialogSetPass;
    private EditText dialogSetSecurity;
    private EditText dialogSetPassAgain;
    /**
     * Preset security questions offered in the set dialog; position indexes into this array, so it
     * must stay within 0..2.
     */
    private String []SecurityStr={"你的名字是？","你的生日是？","你的学校是？"};
    /**
     * Index of the question currently shown; it is a field, so a question picked in one opening of
     * the set dialog is still selected when the dialog is shown again.
     */
    private int position=0;

    @Override
    public int onCreate() {
        return R.layout.fragment_file;
    }

    @Override
    public int getPageType() {
        return 2;
    }

    /**
     * Builds the reset dialog at the bottom of the screen and stretches its window to the full
     * screen width; setCancelable(false) ignores the back key, so only its close and confirm
     * buttons dismiss it.
     */
    private void forgetPasswordDialog(){
        myForgetPasswordDialog = new Dialog(mContext, R.style.DialogStyleBottom);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_forget_password, null);
        myForgetPasswordDialog.setContentView(inflate);
        myForgetPasswordDialog.setCancelable(false);
        Window window = myForgetPasswordDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = d.widthPixels;
        window.setAttributes(params);
        ImageView dialogClose=inflate.findViewById(R.id.ivDialogForgetClose);
        ImageView dialogSure=inflate.findViewById(R.id.ivDialogForgetCertain);
        dialogClose.setOnClickListener(this);
        dialogSure.setOnClickListener(this);
        dialogForgetSecurity = inflate.findViewById(R.id.forgetSecurity);
        dialogForgetPass = inflate.findViewById(R.id.forgetPass);
        // These fields are read later in onClickCallback, so this method must run before any reset
        // dialog button can be clicked.
        dialogForgetPassAgain = inflate.findViewById(R.id.forgetPassAgain);
    }


    /**
     * Builds the password entry dialog the same way; besides close and confirm, the forgot link is
     * also routed to this fragment's click handler.
     */
    private void inputPasswordDialog(){
        myInputPasswordDialog = new Dialog(mContext, R.style.DialogStyleBottom);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_input_password, null);
        myInputPasswordDialog.setContentView(inflate);
        myInputPasswordDialog.setCancelable(false);
        Window window = myInputPasswordDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = d.widthPixels;
        window.setAttributes(params);
        ImageView dialogClose=inflate.findViewById(R.id.ivDialogInputClose);
        ImageView dialogSure=inflate.findViewById(R.id.ivDialogInputCertain);
        TextView textView=inflate.findViewById(R.id.tvForgotPassword);
        dialogClose.setOnClickListener(this);
        dialogSure.setOnClickListener(this);
        textView.setOnClickListener(this);
        dialogInputPass = inflate.findViewById(R.id.inputPassword);
    }

    /**
     * Builds the first-time password dialog; its middle button switches the security question, and
     * the three text fields hold the password, its repeat and the answer.
     */
    private void setPasswordDialog(){
        mySetPasswordDialog = new Dialog(mContext, R.style.DialogStyleBottom);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_set_password, null);
        mySetPasswordDialog.setContentView(inflate);
        mySetPasswordDialog.setCancelable(false);
        Window window = mySetPasswordDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = d.widthPixels;
        window.setAttributes(params);
        ImageView dialogClose=inflate.findViewById(R.id.ivSetDialogClose);
        ImageView dialogSecurity=inflate.findViewById(R.id.ivSetDialogSecurity);
        ImageView dialogSure=inflate.findViewById(R.id.ivSetDialogCertain);

        dialogClose.setOnClickListener(this);
        dialogSecurity.setOnClickListener(this);
        dialogSure.setOnClickListener(this);

        dialogSetPass = inflate.findViewById(R.id.setPassword);
        dialogSetPassAgain = inflate.findViewById(R.id.setPasswordAgain);
        dialogSetSecurity = inflate.findViewById(R.id.setSecurity);

    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        mDataBinding.tvMyVideo.setOnClickListener(this);
        mDataBinding.tvPublicAlbum.setOnClickListener(this);
        mDataBinding.tvPrivacyAlbum.setOnClickListener(this);
        mDataBinding.tvPictureClear.setOnClickListener(this);
        mDataBinding.tvVideoClear.setOnClickListener(this);

        // All three dialogs are created once here and only shown or dismissed afterwards, so their
        // field references stay valid for the fragment's whole view lifetime.
        setPasswordDialog();
        inputPasswordDialog();
        forgetPasswordDialog();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()){
            case R.id.tv_public_album:
                startActivity(PublicAlbumActivity.class);
                break;
            case R.id.tv_privacy_album:
                // The flag defaults to false, so until a password has been saved the set dialog is
                // shown instead of the input dialog.
                if (SPUtil.getBoolean(mContext,"isHavePassword",false)){
                    // Clears the previous attempt, since the same dialog instance is reused on
                    // every tap.
                    dialogInputPass.setText("");
                    myInputPasswordDialog.show();
                }else {
                    // The question appears only as a hint; the text typed into this field is taken
                    // as the answer.
                    dialogSetSecurity.setHint(SecurityStr[position]);
                    mySetPasswordDialog.show();
                }
                break;
            case R.id.tv_my_video:
                startActivity(MyVideoActivity.class);
                break;
            case R.id.tv_video_clear:
                AlbumClearActivity.isPic=false;
                startActivity(AlbumClearActivity.class);
                break;
            case R.id.tv_picture_clear:
                AlbumClearActivity.isPic=true;
                startActivity(AlbumClearActivity.class);
                break;
            case R.id.ivSetDialogClose:
                mySetPasswordDialog.dismiss();
                break;
            case R.id.ivSetDialogSecurity:
                // cycle through the security questions
                if (position==0){
                    position++;
                }else if (position==1){
                    position++;
                }else if (position==2){
                    position=0;
                }
                dialogSetSecurity.setHint(SecurityStr[position]);
                break;
            case R.id.ivSetDialogCertain:
                // Only a minimum of four characters is enforced here; "123" is rejected while
                // "1234" and "12345" both pass this check.
                if (TextUtils.isEmpty(dialogSetPass.getText().toString())||dialogSetPass.getText().length()<4){
                    ToastUtils.showShort("请输入4位数密码");
                    break;
                }
                if (TextUtils.isEmpty(dialogSetPassAgain.getText().toString())||dialogSetPassAgain.getText().length()<4){
                    ToastUtils.showShort("请再次输入4位数密码");
                    break;
                }
                // Both fields must match exactly before the security answer is even looked at.
                if (!dialogSetPass.getText().toString().equals(dialogSetPassAgain.getText().toString())){
                    ToastUtils.showShort("两次密码不一致");
                    break;
                }
                // The answer is needed to reset a forgotten password, which refuses an empty one.
                if (TextUtils.isEmpty(dialogSetSecurity.getText().toString())){
                    ToastUtils.showShort("请输入密保");
                    break;
                }
                // Stores the flag, the password, the question text itself (not its index) and the
                // answer, so the reset dialog can later show the question without knowing
                // position.
                SPUtil.putBoolean(mContext,"isHavePassword",true);
                SPUtil.putString(mContext,"myPassword",dialogSetPass.getText().toString());
                SPUtil.putString(mContext,"mySecurity",SecurityStr[position]);
                SPUtil.putString(mContext,"myAnswer",dialogSetSecurity.getText().toString());
                ToastUtils.showShort("设置密码成功");
                mySetPasswordDialog.dismiss();
                break;
            case R.id.ivDialogInputClose:
                myInputPasswordDialog.dismiss();
                break;
            case R.id.tvForgotPassword:
                myInputPasswordDialog.dismiss();
                // Shows the saved question as a hint so the user knows which answer to type; it
                // falls back to "" when nothing was stored.
                dialogForgetSecurity.setHint(SPUtil.getString(mContext,"mySecurity",""));
                myForgetPasswordDialog.show();
                break;
            case R.id.ivDialogInputCertain:
                // The stored password is read before validation; an exact string match with the
                // typed text is required to open the private album.
                String password = SPUtil.getString(mContext, "myPassword", "");
                if (TextUtils.isEmpty(dialogInputPass.getText().toString())){
                    ToastUtils.showShort("请输入密码");
                    break;
                }
                if (!dialogInputPass.getText().toString().equals(password)){
                    ToastUtils.showShort("密码错误");
                    break;
                }
                // The dialog is dismissed before navigating, so it is not still showing when the
                // user returns to this page.
                myInputPasswordDialog.dismiss();
                startActivity(PrivacyAlbumActivity.class);
                break;
            case R.id.ivDialogForgetClose:
                myForgetPasswordDialog.dismiss();
                break;
            case R.id.ivDialogForgetCertain:
                // All field checks run before the stored answer is compared, so a wrong answer is
                // only reported once the new password is well formed.
                if (TextUtils.isEmpty(dialogForgetSecurity.getText().toString())){
                    ToastUtils.showShort("请输入密保");
                    break;
                }
                if (TextUtils.isEmpty(dialogForgetPass.getText().toString())||dialogForgetPass.getText().length()<4){
                    ToastUtils.showShort("请输入4位数密码");
                    break;
                }
                if (TextUtils.isEmpty(dialogForgetPassAgain.getText().toString())||dialogForgetPassAgain.getText().length()<4){
                    ToastUtils.showShort("请再次输入密码");
                    break;
                }
                if (!dialogForgetPass.getText().toString().equals(dialogForgetPassAgain.getText().toString())){
                    ToastUtils.showShort("两次密码不一致");
                    break;
                }
                // Case-sensitive exact comparison with the answer saved in the set dialog; any
                // extra space or different spelling fails.
                if (!dialogForgetSecurity.getText().toString().equals(SPUtil.getString(mContext,"myAnswer",""))){
                    ToastUtils.showShort("密保错误");
                    break;
                }
                // Only the password is replaced; the question, answer and isHavePassword flag keep
                // their earlier values.
                SPUtil.putString(mContext,"myPassword",dialogForgetPass.getText().toString());
                ToastUtils.showShort("修改密码成功");
                myForgetPasswordDialog.dismiss();
                break;
        }
    }
}
