/*
 * Holds a feedback title, contact and content as public fields, which the constructor sets in that
 * order.
 */
package com.cynemex.ai24.net.common.dto;

import com.cynemex.ai24.net.BaseDto;

public class FeedbackDto extends BaseDto {
    public String title;
    public String contact;
    public String content;

    public FeedbackDto(String title, String contact, String content) {
        this.title = title;
        this.contact = contact;
        this.content = content;
    }
}
