/*
 * Models a service response: an error code and message, plus two task payloads, data and output,
 * of the same nested type. getBaiduErrorMsg turns known error codes into fixed user-facing
 * messages and falls back to error_msg. DataDTO carries the task id, status and progress and
 * judges success. Each of its sub-task entries holds an error code with its own message mapping
 * and a list of images. FinalImageListDTO, the image entry, is the only Parcelable type here and
 * also round-trips through JSON.
 */
package com.cynemex.ai24.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultBean {

    private int error_code;
    private String error_msg;

    private DataDTO data;

    private DataDTO output;
    /**
     * Only getBaiduErrorMsg writes this field, so it holds the last message that method produced.
     */
    private String baiduErrorMsg;

    public DataDTO getData() {
        return data;
    }

    public DataDTO getOutput() {
        return output;
    }

    /**
     * Known codes overwrite the field with a fixed message; for example, 17 gives the daily quota
     * message, and 282004 and 501 share one message. For any other code the field keeps what it
     * held. Only when that is empty does error_msg become the result.
     */
    public String getBaiduErrorMsg() {
        switch (getError_code()) {
            case 282004:
            case 501:
                baiduErrorMsg = "请您更换输入后试试！";
                break;
            case 17:
                baiduErrorMsg = "日配额流量超限";
                break;
            case 282000:
                baiduErrorMsg = "服务器内部错误，请再次请求，如果持续出现此类错误，请联系客服帮助";
                break;
            case 201:
                baiduErrorMsg = "模型生图失败";
                break;
            case 216630:
                baiduErrorMsg = "缺少 change_degree 参数，当image、url或 pdf_file 字段存在时，change_degree 为必填参数";
                break;
            case 216303:
                baiduErrorMsg = "任务超时，请重新尝试";
                break;
        }
        if (TextUtils.isEmpty(baiduErrorMsg)) {
            baiduErrorMsg = error_msg;
        }
        return baiduErrorMsg;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setOutput(DataDTO output) {
        this.output = output;
    }

    public static class DataDTO {
        /**
         * results and sub_task_result_list hold the same sub-task type; nothing here merges them
         * or prefers one over the other.
         */
        private List<SubTaskResultListDTO> results;

        private List<SubTaskResultListDTO> sub_task_result_list;
        private String task_id;
        /**
         * Starts at 0, not null. isSuccess unboxes it, so setting it to null makes isSuccess throw
         * NullPointerException.
         */
        private Integer task_progress = 0;
        private String task_status;
        private boolean success;

        public List<SubTaskResultListDTO> getResults() {
            return results;
        }

        public List<SubTaskResultListDTO> getSub_task_result_list() {
            return sub_task_result_list;
        }

        public String getTask_id() {
            return task_id;
        }

        public Integer getTask_progress() {
            return task_progress;
        }

        public String getTask_status() {
            return task_status;
        }

        public void setResults(List<SubTaskResultListDTO> results) {
            this.results = results;
        }

        public void setSub_task_result_list(List<SubTaskResultListDTO> sub_task_result_list) {
            this.sub_task_result_list = sub_task_result_list;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public void setTask_progress(Integer task_progress) {
            this.task_progress = task_progress;
        }

        public void setTask_status(String task_status) {
            this.task_status = task_status;

        }

        public boolean isSuccess() {
            // Either signal is enough: progress exactly 1, or status "SUCCEEDED" with any
            // progress. For example, progress 0 with status SUCCEEDED gives true. The constant
            // comes first in equals, so a null status just yields false.
            return task_progress == 1 || "SUCCEEDED".equals(task_status);
        }

        public static class SubTaskResultListDTO {
            private List<FinalImageListDTO> final_image_list;

            private Integer subTaskProgress;
            private Integer sub_task_error_code;
            private String sub_task_error_msg;
            private String sub_task_status;
            private String url;

            public List<FinalImageListDTO> getFinal_image_list() {
                return final_image_list;
            }

            public Integer getSubTaskProgress() {
                return subTaskProgress;
            }

            public Integer getSub_task_error_code() {
                return sub_task_error_code;
            }

            /**
             * The switch unboxes sub_task_error_code, so a null code throws NullPointerException.
             * Every branch, default included, overwrites the field, so the result depends only on
             * the code. A value given to setSub_task_error_msg is never returned, and unknown
             * codes such as 0 give the generic regenerate message.
             */
            public String getSub_task_error_msg() {
                switch (getSub_task_error_code()) {
                    case 282004:
                    case 501:
                        sub_task_error_msg = "请您更换输入后试试！";
                        break;
                    case 17:
                        sub_task_error_msg = "日配额流量超限";
                        break;
                    case 282000:
                        sub_task_error_msg = "服务器内部错误，请再次请求，如果持续出现此类错误，请联系客服帮助";
                        break;
                    case 201:
                        sub_task_error_msg = "模型生图失败";
                        break;
                    case 216630:
                        sub_task_error_msg = "缺少 change_degree 参数，当image、url或 pdf_file 字段存在时，change_degree 为必填参数";
                        break;
                    case 216303:
                        sub_task_error_msg = "任务超时，请重新尝试";
                        break;
                    default:
                        sub_task_error_msg = "请重新生成";
                }
                return sub_task_error_msg;
            }

            public String getSub_task_status() {
                return sub_task_status;
            }

            public String getUrl() {
                return url;
            }

            public void setFinal_image_list(List<FinalImageListDTO> final_image_list) {
                this.final_image_list = final_image_list;
            }

            public void setSubTaskProgress(Integer subTaskProgress) {
                this.subTaskProgress = subTaskProgress;
            }

            public void setSub_task_error_code(Integer sub_task_error_code) {
                this.sub_task_error_code = sub_task_error_code;
            }

            public void setSub_task_error_msg(String sub_task_error_msg) {
                this.sub_task_error_msg = sub_task_error_msg;
            }

            public void setSub_task_status(String sub_task_status) {
                this.sub_task_status = sub_task_status;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public static class FinalImageListDTO implements Parcelable {
                /**
                 * Defaults to the moment the object is built. fromJSON replaces it with the stored
                 * value, or 0 when the key is missing, and the Parcel constructor replaces it with
                 * the parcelled value.
                 */
                private long time = System.currentTimeMillis();
                private String id;
                private String img_approve_conclusion;
                private String img_url;
                private int width;
                private int height;
                private String message;
                private String base64Image;
                private int viewType;
                /**
                 * Boxed and defaulting to false; writeToParcel unboxes it, so a null value there
                 * throws NullPointerException.
                 */
                private Boolean isLoading = false;


                public FinalImageListDTO() {

                }

                /**
                 * Matching is driven by the other object's fields. A non-empty img_url there is
                 * compared with this one's; otherwise a non-empty id is compared; otherwise the
                 * result is false. For example, two entries with url "a" are equal whatever their
                 * ids, while two entries with empty url and id are equal only when they are the
                 * same instance.
                 */
                @Override
                public boolean equals(Object obj) {
                    if (this == obj)
                        return true;
                    if (obj instanceof FinalImageListDTO) {
                        FinalImageListDTO other = (FinalImageListDTO) obj;
                        if (!TextUtils.isEmpty(other.getImg_url())) {
                            return other.getImg_url().equals(getImg_url());
                        } else if (!TextUtils.isEmpty(other.getId())) {
                            return other.getId().equals(getId());
                        }
                    }
                    return false;
                }

                public JSONObject toJSON() throws JSONException {
                    JSONObject jsonObject = new JSONObject();
                    // The id is stored under the key "index", and fromJSON reads it from the same
                    // key.
                    jsonObject.put("index", id);
                    jsonObject.put("img_approve_conclusion", img_approve_conclusion);
                    jsonObject.put("img_url", img_url);
                    jsonObject.put("width", width);
                    jsonObject.put("height", height);
                    jsonObject.put("message", message);
                    jsonObject.put("base64Image", base64Image);
                    jsonObject.put("time", time);
                    jsonObject.put("viewType", viewType);
                    // put drops keys whose value is null, so null strings and a null isLoading are
                    // left out, and fromJSON reads them back as "" and false.
                    jsonObject.put("isLoading", isLoading);
                    return jsonObject;
                }

                @Override
                public String toString() {
                    try {
                        return toJSON().toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return super.toString();
                    }
                }

                /**
                 * Missing keys become empty strings, 0 for the numbers and false for isLoading.
                 */
                public void fromJSON(JSONObject jsonObject) {
                    id = jsonObject.optString("index");
                    img_approve_conclusion = jsonObject.optString("img_approve_conclusion");
                    img_url = jsonObject.optString("img_url");
                    width = jsonObject.optInt("width");
                    height = jsonObject.optInt("height");
                    message = jsonObject.optString("message");
                    base64Image = jsonObject.optString("base64Image");
                    time = jsonObject.optLong("time");
                    viewType = jsonObject.optInt("viewType");
                    isLoading = jsonObject.optBoolean("isLoading");
                }

                public String getBase64Image() {
                    return base64Image;
                }

                public int getHeight() {
                    return height;
                }

                public String getId() {
                    return id;
                }

                public String getImg_approve_conclusion() {
                    return img_approve_conclusion;
                }

                public String getImg_url() {
                    return img_url;
                }

                public Boolean getLoading() {
                    return isLoading;
                }

                public String getMessage() {
                    return message;
                }

                public long getTime() {
                    return time;
                }

                public int getViewType() {
                    return viewType;
                }

                public int getWidth() {
                    return width;
                }

                public void setBase64Image(String base64Image) {
                    this.base64Image = base64Image;
                }

                /**
                 * setHeight and setWidth unbox their Integer argument, so passing null throws
                 * NullPointerException.
                 */
                public void setHeight(Integer height) {
                    this.height = height;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setImg_approve_conclusion(String img_approve_conclusion) {
                    this.img_approve_conclusion = img_approve_conclusion;
                }

                public void setImg_url(String img_url) {
                    this.img_url = img_url;
                }

                /**
                 * Returns this so the call can chain with setMessage and setViewType.
                 */
                public FinalImageListDTO setLoading(Boolean loading) {
                    isLoading = loading;
                    return this;
                }

                public FinalImageListDTO setMessage(String message) {
                    this.message = message;
                    return this;
                }

                public void setTime(long time) {
                    this.time = time;
                }

                public FinalImageListDTO setViewType(int viewType) {
                    this.viewType = viewType;
                    return this;
                }

                public void setWidth(Integer width) {
                    this.width = width;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * The field order here is the parcel layout and must match the Parcel constructor
                 * below.
                 */
                @Override
                public void writeToParcel(@NonNull Parcel dest, int flags) {
                    dest.writeString(this.id);
                    dest.writeString(this.img_approve_conclusion);
                    dest.writeString(this.img_url);
                    dest.writeInt(this.width);
                    dest.writeInt(this.height);
                    dest.writeString(this.message);
                    dest.writeString(this.base64Image);
                    dest.writeLong(this.time);
                    dest.writeInt(this.viewType);
                    dest.writeBoolean(this.isLoading);
                }

                /**
                 * Reads fields in the order writeToParcel wrote them, replacing the
                 * construction-time default of time with the parcelled value.
                 */
                public FinalImageListDTO(Parcel in) {
                    this.id = in.readString();
                    this.img_approve_conclusion = in.readString();
                    this.img_url = in.readString();
                    this.width = in.readInt();
                    this.height = in.readInt();
                    this.message = in.readString();
                    this.base64Image = in.readString();
                    this.time = in.readLong();
                    this.viewType = in.readInt();
                    this.isLoading = in.readBoolean();
                }

                /**
                 * Android's Parcelable machinery uses this to rebuild single entries and arrays.
                 */
                public static final Creator<FinalImageListDTO> CREATOR = new Creator<FinalImageListDTO>() {
                    @Override
                    public FinalImageListDTO createFromParcel(Parcel source) {
                        return new FinalImageListDTO(source);
                    }

                    @Override
                    public FinalImageListDTO[] newArray(int size) {
                        return new FinalImageListDTO[size];
                    }
                };
            }
        }
    }
}
