package com.norsatra.rebate.network.hdk.classify;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the category call: general_classify[]{cid, main_name, data[]{next_name, info[]{son_name,
 * imgurl}}}. The lists start empty, so a reply without them (an error) still reads as no groups.
 */
public class HdkClassify {

    private int code;
    private String msg;
    private List<GeneralClassify> general_classify = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The stored list itself, so callers may insert into it.
     */
    public List<GeneralClassify> getGeneral_classify() {
        return general_classify;
    }

    public void setGeneral_classify(List<GeneralClassify> general_classify) {
        this.general_classify = general_classify;
    }

    @Override
    public String toString() {
        return "HdkClassify{code=" + code + ", msg='" + msg + "', general_classify=" + general_classify + '}';
    }

    /**
     * One top-level group, e.g. cid 1 "女装".
     */
    public static class GeneralClassify {

        private int cid;
        private String main_name;
        private List<Data> data = new ArrayList<>();

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public String getMain_name() {
            return main_name;
        }

        public void setMain_name(String main_name) {
            this.main_name = main_name;
        }

        public List<Data> getData() {
            return data;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "GeneralClassify{cid=" + cid + ", main_name='" + main_name + "', data=" + data + '}';
        }

        /**
         * A sub-group, e.g. "上装". cid is not in the reply: the screen stamps the group's cid on it.
         */
        public static class Data {

            private int cid;
            private String next_name;
            private List<Info> info;

            public int getCid() {
                return cid;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }

            public String getNext_name() {
                return next_name;
            }

            public void setNext_name(String next_name) {
                this.next_name = next_name;
            }

            public List<Info> getInfo() {
                return info;
            }

            public void setInfo(List<Info> info) {
                this.info = info;
            }

            @Override
            public String toString() {
                return "Data{cid=" + cid + ", next_name='" + next_name + "', info=" + info + '}';
            }

            /**
             * A leaf category: its name is the search keyword, imgurl its picture.
             */
            public static class Info {

                private String son_name;
                private String imgurl;

                public String getSon_name() {
                    return son_name;
                }

                public void setSon_name(String son_name) {
                    this.son_name = son_name;
                }

                public String getImgurl() {
                    return imgurl;
                }

                public void setImgurl(String imgurl) {
                    this.imgurl = imgurl;
                }

                @Override
                public String toString() {
                    return "Info{son_name='" + son_name + "', imgurl='" + imgurl + "'}";
                }
            }
        }
    }
}
