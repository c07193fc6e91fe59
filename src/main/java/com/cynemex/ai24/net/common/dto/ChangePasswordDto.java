/*
 * Body for changePassword: the user name and key go to the UserNameDto constructor, then the
 * current and new passwords are set.
 */
package com.cynemex.ai24.net.common.dto;

public class ChangePasswordDto extends UserNameDto {

    /**
     * 当前密码
     */
    public String password;

    /**
     * 新密码
     */
    public String newPassword;


    public ChangePasswordDto(String userName, String userKey, String password, String newPassword) {
        super(userName, userKey);
        this.password = password;
        this.newPassword = newPassword;
    }

}
