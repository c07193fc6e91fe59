/*
 * Holds a nick name and a remark, with Lombok getters and hand-written setters that return this;
 * unlike most bodies here, it does not extend BaseDto.
 */
package com.cynemex.ai24.net.common.dto;

import lombok.Getter;

@Getter
public class DashangDto {

    private String nickName;
    private String remark;

    public DashangDto setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public DashangDto setRemark(String remark) {
        this.remark = remark;
        return this;
    }
}
