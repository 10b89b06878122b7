/*
 * Gson reads each province from the city file by field name, so the fields must stay named name
 * and city even though the accessors say CityList. The picker lists provinces through
 * getPickerViewText, and each CityBean holds one city name with its area names.
 */
package com.example.administrator.free_will_android.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One province of assets/city.json: {"name": ..., "city": [{"name": ..., "area": [...]}]}. The
 * picker shows the province name.
 */
public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    @Override
    public String getPickerViewText() {
        return this.name;
    }

    /**
     * Areas are plain strings, the last level of the province, city, area chain.
     */
    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
