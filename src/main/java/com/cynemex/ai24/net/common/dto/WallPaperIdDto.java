/*
 * Body carrying one wallpaper id as a string, set only by the constructor.
 */
package com.cynemex.ai24.net.common.dto;

import com.cynemex.ai24.net.BaseDto;

public class WallPaperIdDto extends BaseDto {

    private String wallPaperId;

    public WallPaperIdDto(String wallPaperId) {
        this.wallPaperId = wallPaperId;
    }
}
