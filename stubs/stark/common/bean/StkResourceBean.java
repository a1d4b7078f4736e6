// Stand-in for stark.common.bean.StkResourceBean: a resource entry of the resource server.
package stark.common.bean;

public class StkResourceBean {
    private String thumbnail_url;

    public String getThumbnail_url() {
        return thumbnail_url;
    }
}
