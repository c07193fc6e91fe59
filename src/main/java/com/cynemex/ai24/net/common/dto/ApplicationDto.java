/*
 * Adds no fields, so newDeviceUser sends only what BaseDto holds.
 */
package com.cynemex.ai24.net.common.dto;

import com.cynemex.ai24.net.BaseDto;

public class ApplicationDto extends BaseDto {

}
