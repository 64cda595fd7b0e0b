/*
 * Signs a user in with a phone number and password. onCreate inflates the view binding and wires
 * the close, show-password and login taps. login() checks the two fields in a fixed order, then
 * asks SignInServer. The first failing check, or a non-null string returned by
 * SignInServer.signIn, is shown as a short toast and nothing else happens. A null result records
 * the phone through UserInfoUtils and closes the screen.
 */
package com.zaltabex.module_user.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.module_user.databinding.ActivityLoginBinding;
import com.zaltabex.standin.SignInServer;

/**
 * Phone and password sign-in; success marks the user logged in and closes the screen.
 */
@Route(path = "/usermodule/route/USER_LOGIN")
public class LoginActivity extends AppCompatActivity {
    /**
     * Set in onCreate; login() reads the input fields through it, so it is usable only after
     * onCreate has run.
     */
    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivClose.setOnClickListener(v -> finish());
        binding.ivChangePwdStatus.setOnClickListener(v -> {
            // The eye icon's selected state is the only record of whether the password is
            // currently shown, so each tap flips it and picks the matching transformation.
            boolean show = !v.isSelected();
            v.setSelected(show);
            binding.etInputPassword.setTransformationMethod(show
                    ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            // Puts the cursor back at the end of the text after the transformation is swapped.
            binding.etInputPassword.setSelection(binding.etInputPassword.length());
        });
        binding.btnLogin.setOnClickListener(v -> login());
    }

    private void login() {
        // The phone is trimmed but the password is not, so spaces in a password count toward its
        // length.
        String phone = binding.etInputPhone.getText().toString().trim();
        String password = binding.etInputPassword.getText().toString();
        String error = null;
        if (TextUtils.isEmpty(phone)) {
            error = "请输入手机号";
        } else if (!phone.matches("1\\d{10}")) {
            error = "请输入正确的手机号";
        } else if (TextUtils.isEmpty(password)) {
            error = "请输入密码";
        } else if (password.length() < 6 || password.length() > 20) {
            error = "密码为6-20位";
        } else {
            // Reached only when every local check passes; the returned string is treated as an
            // error message, and null means accepted.
            error = SignInServer.signIn(phone, password);
        }
        if (error != null) {
            ToastUtils.showShort(error);
            return;
        }
        UserInfoUtils.getInstance().setLogin(phone);
        ToastUtils.showShort("登录成功");
        finish();
    }
}
