/*
 * Adds one numeric file id, set by the constructor, to what BaseDto holds.
 */
package com.cynemex.ai24.net.common.dto;

import com.cynemex.ai24.net.BaseDto;

public class DownloadFileDto extends BaseDto {


    public long fileId;

    public DownloadFileDto(long fileId) {
        this.fileId = fileId;
    }
}
