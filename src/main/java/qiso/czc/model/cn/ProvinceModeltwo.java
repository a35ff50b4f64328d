/*
 * Holds a three-level place tree: a province with its Provinceitem list, each holding cityid,
 * cityname and a Cityitem list of countyid and countyname. Every field is private and only read by
 * getters.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 省市区
 */
public class ProvinceModeltwo {

    private String provinceid;
    private String provincename;
    private List<Provinceitem> provinceitem;

    /**
     * Returns provincename, the same value getProvincename gives.
     */
    public String getPickerViewText() {
        return provincename;
    }

    public String getProvinceid() {
        return provinceid;
    }

    public String getProvincename() {
        return provincename;
    }

    /**
     * Returns the stored list itself, null if never set; the same holds for getCityitem.
     */
    public List<Provinceitem> getProvinceitem() {
        return provinceitem;
    }

    public static class Provinceitem {

        private String cityid;
        private String cityname;
        private List<Cityitem> cityitem;

        public String getCityid() {
            return cityid;
        }

        public String getCityname() {
            return cityname;
        }

        public List<Cityitem> getCityitem() {
            return cityitem;
        }

        public static class Cityitem {

            private String countyid;
            private String countyname;

            public String getCountyid() {
                return countyid;
            }

            public String getCountyname() {
                return countyname;
            }
        }
    }
}
