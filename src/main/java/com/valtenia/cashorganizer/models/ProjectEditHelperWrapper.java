/*
 * Carries a project's description and parent id across an Android Parcel and copies them to and
 * from a ProjEditHelper. getFromProjEditHelper reads the helper and toProjEditHelper writes back
 * to it. The Parcel constructor reads the string and then the int, the same order in which
 * writeToParcel writes them.
 */
package com.valtenia.cashorganizer.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtenia.cashorganizer.core.ProjEditHelper;
import com.valtenia.cashorganizer.core.Str;

public class ProjectEditHelperWrapper implements Parcelable{

    /**
     * createFromParcel goes through the protected Parcel constructor; newArray only allocates an
     * empty array.
     */
    public static final Parcelable.Creator<ProjectEditHelperWrapper> CREATOR = new Parcelable.Creator<ProjectEditHelperWrapper>() {

        @Override
        public ProjectEditHelperWrapper createFromParcel(Parcel in) {
            return readProjectEditHelperWrapper(in);
        }

        @Override
        public ProjectEditHelperWrapper[] newArray(int size) {
            return newProjectEditHelperWrapperArray(size);
        }

        public ProjectEditHelperWrapper readProjectEditHelperWrapper(Parcel in) {
            return new ProjectEditHelperWrapper(in);
        }

        public ProjectEditHelperWrapper[] newProjectEditHelperWrapperArray(int size) {
            return new ProjectEditHelperWrapper[size];
        }
    };

    public String Decsription;
    public int ParentId;


    /**
     * Private, so outside this class instances come only from a Parcel or from
     * getFromProjEditHelper.
     */
    private ProjectEditHelperWrapper() {}

    // Parcelling part
    protected ProjectEditHelperWrapper(Parcel in) {
        Decsription = in.readString();
        ParentId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Decsription);
        dest.writeInt(this.ParentId);
    }

    /**
     * The description is wrapped in a new Str before it is handed to the helper.
     */
    public void toProjEditHelper(ProjEditHelper projEditHelper) {
        projEditHelper.setDesc(new Str(Decsription));
        projEditHelper.setParent(ParentId);
    }

    public static ProjectEditHelperWrapper getFromProjEditHelper(ProjEditHelper projEditHelper) {
        ProjectEditHelperWrapper projectEditHelperWrapper = new ProjectEditHelperWrapper();
        projectEditHelperWrapper.Decsription = projEditHelper.getDesc().toStdString();
        projectEditHelperWrapper.ParentId = projEditHelper.getParent();
        return projectEditHelperWrapper;
    }

}
