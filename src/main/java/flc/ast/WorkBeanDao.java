/*
 * Inserts works into the work table; values are bound as ? arguments in column order, and id comes
 * from AUTOINCREMENT.
 */
package flc.ast;

import flc.ast.bean.WorkBean;

public class WorkBeanDao {
    private final AppDatabase database;

    WorkBeanDao(AppDatabase database) {
        this.database = database;
    }

    public void addData(WorkBean bean) {
        database.getWritableDatabase().execSQL("INSERT INTO work (workName, workPath, workType, workDate) VALUES (?, ?, ?, ?)",
                new Object[]{bean.getWorkName(), bean.getWorkPath(), bean.getWorkType(), bean.getWorkDate()});
    }
}
