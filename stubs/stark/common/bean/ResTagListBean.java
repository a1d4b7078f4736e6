// Stand-in for stark.common.bean.ResTagListBean: one page of a tag's resources.
package stark.common.bean;

import java.util.List;

public class ResTagListBean<T> {
    public List<T> list;
}
