package app.model.auth;

/**
 * 身份验证操作类型枚举
 *
 * <p>
 * 定义认证流程中的操作类型
 * </p>
 */
public enum AuthAction {
    /** 注册账号 */
    REGISTER("register"),
    /** 登录账号 */
    LOGIN("login"),
    /** 重置登录密码 */
    RESET_LOGIN_PASSWORD("resetPass"),
    /** 重置支付密码 */
    RESET_PAY_PASSWORD("resetPayPass");

    /** 操作类型的字符串标识 */
    public final String value;

    /**
     * 构造函数
     *
     * @param value 操作类型的字符串标识
     */
    AuthAction(String value) {
        // value is kept apart from the constant name, so renaming a constant leaves value
        // unchanged.
        this.value = value;
    }
}
