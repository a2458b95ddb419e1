/*
 * Uses one form for two jobs, chosen by the "type" Intent extra: 1 registers an account and 2
 * changes the password. onCreate binds the views, then initView sets the title, back button and
 * user-name row from typeNum. onClick, wired to tjTV by RegisterActivity_ViewBinding, validates
 * the input in a fixed order. It then fills and runs mSetUserADD or mSetUserPasswordUpadate, whose
 * callbacks toast the result and close the screen on "200".
 */
package com.callelor.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.callelor.R;
import com.callelor.conn.SetUserADD;
import com.callelor.conn.SetUserPasswordUpadate;
import com.callelor.urils.MajorActivity;
import com.callelor.urils.http.MyCallback;

public class RegisterActivity extends MajorActivity {

    //顶部标题
    QMUITopBar topbar;
    ///topbar背景
    LinearLayout LLTitle;
    /////用户名
    EditText userName;
    TableRow userNameInfo;
    //密码
    EditText passWord;
    //确认密码
    EditText passWord2;
    //1.注册，2.修改密码
    int typeNum = 0;

    //注册账号
    private SetUserADD mSetUserADD = new SetUserADD(new MyCallback<SetUserADD.Info>() {

        // Code "200" closes the form and "1000" reports the name as taken; any other code leaves
        // the form open with no message.
        @Override
        public void onSuccess(SetUserADD.Info info) {
            if (info.code.equals("200")) {
                Toast.makeText(RegisterActivity.this, "注册成功，请登录", Toast.LENGTH_SHORT).show();
                finish();
            } else if (info.code.equals("1000")) {
                Toast.makeText(RegisterActivity.this, "用户名已经使用!", Toast.LENGTH_SHORT).show();
            }


        }

        @Override
        public void onFail(String message) {
            Toast.makeText(RegisterActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    });


    // 修改密码
    private SetUserPasswordUpadate mSetUserPasswordUpadate = new SetUserPasswordUpadate(new MyCallback<SetUserPasswordUpadate.Info>() {

        // Only "200" gives feedback and closes the screen; other codes leave it open silently.
        @Override
        public void onSuccess(SetUserPasswordUpadate.Info info) {
            if (info.code.equals("200")) {
                Toast.makeText(RegisterActivity.this, "密码修改成功", Toast.LENGTH_SHORT).show();
                finish();
            }


        }

        @Override
        public void onFail(String message) {
            Toast.makeText(RegisterActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    });


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must come before initView, which uses LLTitle, topbar and userNameInfo.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        LLTitle.setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setBackgroundColor(getResources().getColor(R.color.color1));

        // The launcher must pass "type" as a numeric string: MyFragment passes "2" and
        // loginActivity passes "1". Any value other than 1 gets the change-password title.
        typeNum = Integer.valueOf(getIntent().getStringExtra("type"));
        String topTitleText = null;
        if (typeNum == 1) {
            topTitleText = "注册";
        } else {
            topTitleText = "修改密码";
        }
        ButterKnife.bind(this);
        topbar.setTitle(topTitleText);
        //topbar返回
        topbar.addLeftImageButton(R.mipmap.icon_arrow_left_white, R.id.qmui_tab_segment_item_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //如果是修改密码，就把用户名框，去掉
        userNameInfo.setVisibility(typeNum == 1 ? View.VISIBLE : View.GONE);

    }

    /**
     * The checks run in order and stop at the first failure, so only one toast shows per tap.
     */
    public void onClick(View view) {
        //注册账号
        if (view.getId() == R.id.tjTV) {
            // The name is checked only in register mode, since its row is hidden when changing the
            // password.
            if (typeNum == 1 && userName.getText().toString().equals("")) {
                Toast.makeText(RegisterActivity.this, "账号不可为空", Toast.LENGTH_SHORT).show();
            } else if (passWord.getText().toString().equals("")) {
                Toast.makeText(RegisterActivity.this, "密码不可为空", Toast.LENGTH_SHORT).show();
            } else if (passWord2.getText().toString().equals("")) {
                Toast.makeText(RegisterActivity.this, "确认密码不可为空", Toast.LENGTH_SHORT).show();
            } else if (!passWord.getText().toString().equals(passWord2.getText().toString())) {
                Toast.makeText(RegisterActivity.this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
            } else {
                if (typeNum == 1) {//注册账号
                    mSetUserADD.userName = userName.getText().toString();
                    mSetUserADD.password = passWord.getText().toString();
                    mSetUserADD.phone = "123";
                    mSetUserADD.execute();
                } else if (typeNum == 2) {//修改密码
                    mSetUserPasswordUpadate.password = passWord.getText().toString();
                    mSetUserPasswordUpadate.execute();
                }
            }

        }
    }
}
