/*
 * Shows the account page and switches it between logged-in and logged-out display. The switch
 * depends on whether the token stored in MajorApplication.mSharedPreferences is empty. Views are
 * bound again and the display refreshed on every resume, so returning from loginActivity shows the
 * saved user name straight away. Clicks reach onClick through MyFragment_ViewBinding, which
 * branches on the view id to open login, clear the token, open the password form, show a version
 * toast, or open TextActivity with a title and body.
 */
package com.callelor.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.callelor.R;
import com.callelor.urils.MajorApplication;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public class MyFragment extends Fragment {
    /**
     * Set by initView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Kept so initView can bind against the layout inflated in onCreateView.
     */
    public View view;
    /**
     * These view fields are assigned by MyFragment_ViewBinding and nulled on unbind, so they hold
     * views only between initView and onDestroyView.
     */
    public TextView DLtv;
    public TextView loginText;

    public RelativeLayout MyLogin;

    public TextView MyCloes;

    public RelativeLayout myUpdatePaw;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_my, container, false);
        ScreenAdapterTools.getInstance().loadView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here rather than in onCreateView updates the header each time the user comes
        // back from login or password screens.
        initView();
    }

    public void initView() {
        unbinder = ButterKnife.bind(this, view);
        // An empty token means logged out. For example, after MyCloes deletes the token, readToken
        // gives "" and the else branch hides the logout and change-password rows.
        if (!MajorApplication.mSharedPreferences.readToken().equals("")) {
            DLtv.setText(MajorApplication.mSharedPreferences.readUserName());
            loginText.setText("");
            MyCloes.setVisibility(View.VISIBLE);
            myUpdatePaw.setVisibility(View.VISIBLE);
        } else {
            DLtv.setText("登陆");
            loginText.setText("登陆后查看账号信息");
            MyCloes.setVisibility(View.GONE);
            myUpdatePaw.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.MyLogin:
                // Login opens only when no token is stored; when logged in, tapping this row does
                // nothing.
                if (MajorApplication.mSharedPreferences.readToken().equals("")) {
                    startActivity(new Intent(getActivity(), loginActivity.class));
                }
                break;
            case R.id.MyCloes:
                MajorApplication.mSharedPreferences.delToken();
                // Re-running initView flips the page to the logged-out state at once instead of
                // waiting for the next onResume.
                initView();
                break;
            case R.id.myUpdatePaw:
                Intent updatePaw = new Intent(getActivity(), RegisterActivity.class);
                // "2" makes RegisterActivity act as a password change and hide its user-name row.
                updatePaw.putExtra("type", "2");
                startActivity(updatePaw);
                break;

            case R.id.myUpdate:
                Toast.makeText(getActivity(), "已经为最新版本", Toast.LENGTH_SHORT).show();
                break;
            case R.id.myAbout:
                Toast.makeText(getActivity(), "当前版本为1.0.0", Toast.LENGTH_SHORT).show();
                break;
            case R.id.myYinsi:
                Intent yinsi = new Intent(getActivity(), TextActivity.class);
                // TextActivity reads "dataNamr" as its title and "dataVla" as its body, so these
                // keys must match its spelling exactly.
                yinsi.putExtra("dataNamr", "隐私声明");
                yinsi.putExtra("dataVla", getResources().getString(R.string.app_yinsi));
                startActivity(yinsi);
                break;
            case R.id.myYonghu:
                Intent yonghu = new Intent(getActivity(), TextActivity.class);
                yonghu.putExtra("dataNamr", "用户声明");
                yonghu.putExtra("dataVla", getResources().getString(R.string.app_yonghu));
                startActivity(yonghu);
                break;

        }
    }
}
