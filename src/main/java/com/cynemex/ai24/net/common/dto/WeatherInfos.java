/*
 * Nested holder for a weather reply. result wraps a list of HeWeather5 entries, each with a status
 * and a now block that holds a condition code, text and wind direction. The constructor sets only
 * code and leaves result null.
 */
package com.cynemex.ai24.net.common.dto;

import java.util.List;

public class WeatherInfos {
    public static class Cond{
        public String code;
        public String txt;
    }
    public static class Now{
        public Cond cond;
        public Wind wind;
    }
    public static class Wind{
        public String dir;
    }
    public static class HeWeather5{
        public String status;
        public Now now;
    }

    public static class CityVo{
        public List<HeWeather5> HeWeather5;

    }
    public CityVo result;
    public int code;

    public WeatherInfos(int code) {
        this.code = code;
    }
}
