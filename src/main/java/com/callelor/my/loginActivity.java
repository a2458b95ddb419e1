/*
 * Logs a user in with two chained requests. onClick validates the entered name and password, then
 * runs mGetUserLogin. On msg "OK" and code "200", its callback saves the token and starts
 * mGetUserInfo with it; that callback stores the user ID and nickname, then closes the screen.
 * MyFragment reads these stored values on its next resume. The zcTV button instead opens
 * RegisterActivity in register mode.
 */
package com.callelor.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.callelor.R;
import com.callelor.conn.GetUserInfo;
import com.callelor.conn.GetUserLogin;
import com.callelor.urils.MajorActivity;
import com.callelor.urils.MajorApplication;
import com.callelor.urils.http.MyCallback;

public class loginActivity extends MajorActivity {


    //顶部标题
    QMUITopBar topbar;
    ///topbar背景
    LinearLayout mLL_title;


    ///用户名
    EditText userName;
    //密码
    EditText passWord;


    /**
     * mGetUserInfo is declared below, but it is only used inside this callback, which runs after
     * construction, so the field is assigned by then.
     */
    private GetUserLogin mGetUserLogin = new GetUserLogin(new MyCallback<GetUserLogin.Info>() {
        @Override
        public void onSuccess(GetUserLogin.Info info) {
            // msg is checked first: anything but "OK" shows a generic error. Under "OK", "200"
            // continues, "1000" means wrong credentials, and other codes show nothing.
            if (info.msg.equals("OK")) {
                if (info.code.equals("200")) {
                    // The token is saved before the profile request, so it stays stored even if
                    // that request does not return "200".
                    MajorApplication.mSharedPreferences.saveToken(info.token);//Token验证
                    mGetUserInfo.token = info.token;
                    mGetUserInfo.execute();
                }else  if (info.code.equals("1000")) {
                    Toast.makeText(loginActivity.this, "账号或密码有误", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(loginActivity.this, "数据有误", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFail(String message) {
            Toast.makeText(loginActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    });


    private GetUserInfo mGetUserInfo = new GetUserInfo(new MyCallback<GetUserInfo.Info>() {
        @Override
        public void onSuccess(GetUserInfo.Info info) {
            // The screen stays open unless the profile request returns "200".
            if (info.code.equals("200")) {
                MajorApplication.mSharedPreferences.saveUserID(info.userID);
                MajorApplication.mSharedPreferences.saveUserName(info.nickname);
                Toast.makeText(loginActivity.this, "登陆成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        }

        @Override
        public void onFail(String message) {
            Toast.makeText(loginActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    });


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initView();
    }

    public void initView() {
        // Binding here, after setContentView in onCreate, makes mLL_title and topbar usable on the
        // next lines.
        ButterKnife.bind(this);
        mLL_title.setBackgroundColor(getResources().getColor(R.color.white));
        topbar.setTitle("登陆");
        //topbar返回
        topbar.addLeftImageButton(R.mipmap.emotionstore_progresscancelbtn, R.id.qmui_tab_segment_item_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tjTV://登陆按钮
                mGetUserLogin.userName = userName.getText().toString();
                mGetUserLogin.password = passWord.getText().toString();
                // The name is checked before the password, so with both fields empty only the name
                // message shows.
                if (mGetUserLogin.userName.equals("")) {
                    Toast.makeText(loginActivity.this, "账号不可为空", Toast.LENGTH_SHORT).show();
                } else if (mGetUserLogin.password.equals("")) {
                    Toast.makeText(loginActivity.this, "密码不可为空", Toast.LENGTH_SHORT).show();
                } else {
                    mGetUserLogin.execute();
                }

                break;
            case R.id.zcTV://注册
                Intent register = new Intent(this, RegisterActivity.class);
                // "1" selects register mode in RegisterActivity, with the user-name row visible.
                register.putExtra("type", "1");
                startActivity(register);
                break;
        }
    }
}
