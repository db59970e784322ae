/*
 * Holds the logged-in user's data for the session; loginUser stays null until something assigns
 * it.
 */
package app.model.auth;

import com.lorveno.zhongjiulian.dataclass.LoginUserData;

import java.util.ArrayList;

/**
 * 用户会话
 *
 * <p>保存当前登录用户的数据。</p>
 */
public final class UserSession {

    /** 登录用户数据对象 */
    public LoginUserData loginUser = null;

    public UserSession() {
        // 创建的列表未被保存
        new ArrayList<>();
    }
}
