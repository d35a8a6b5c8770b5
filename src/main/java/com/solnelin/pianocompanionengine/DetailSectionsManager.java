/*
 * Keeps the order and visibility of the sections on chord and scale detail screens as two lists of
 * Section2, selected by a type code. Defaults are built first, then any layout saved under the
 * settings keys is laid over them by position. Callers move sections and toggle visibility in
 * memory. saveSections writes the current order back as an array of SectionDescriptionDto, and
 * restoreSections reloads that array or falls back to the defaults.
 */
package com.solnelin.pianocompanionengine;

import java.util.ArrayList;
import java.util.Collections;

public class DetailSectionsManager {
    ArrayList<Section2> chordSections;
    ArrayList<Section2> scaleSections;
    private static DetailSectionsManager instance;

    /**
     * Created lazily under the class lock, so the first caller builds the lists and reads any
     * saved layouts from AppServices settings.
     */
    public static synchronized DetailSectionsManager getInstance() {
        if (instance == null) instance = new DetailSectionsManager();
        return instance;
    }

    public DetailSectionsManager() {
        chordSections = new ArrayList<>();
        scaleSections = new ArrayList<>();
        initChordSections();
        initScaleSections();
        // Settings stay null until AppServices.init runs, so a manager built before that keeps
        // only the defaults.
        if (AppServices.getInstance().getSettings() != null) {
            SectionDescriptionDto[] scaleDtos = AppServices.getInstance().getSettings().getObject("scale_details_sections", SectionDescriptionDto[].class);
            if (scaleDtos != null)
                loadSections("scale_details_sections", 2);
            SectionDescriptionDto[] chordDtos = AppServices.getInstance().getSettings().getObject("chord_details_sections", SectionDescriptionDto[].class);
            if (chordDtos != null)
                loadSections("chord_details_sections", 1);
        }
    }

    /**
     * Default chord order is 1, 11, 2, 3, 4, 12, 13, with section 13 hidden.
     */
    private void initChordSections() {
        chordSections.add(new Section2(1));
        chordSections.add(new Section2(11));
        chordSections.add(new Section2(2));
        chordSections.add(new Section2(3));
        chordSections.add(new Section2(4));
        chordSections.add(new Section2(12));
        Section2 section = new Section2(13);
        section.setVisible(false);
        chordSections.add(section);
    }

    private void initScaleSections() {
        scaleSections.add(new Section2(5));
        scaleSections.add(new Section2(11));
        scaleSections.add(new Section2(6));
        scaleSections.add(new Section2(7));
        scaleSections.add(new Section2(8));
        scaleSections.add(new Section2(9));
        scaleSections.add(new Section2(10));
    }

    public ArrayList<Section2> getChordSections() {
        return chordSections;
    }

    public ArrayList<Section2> getScaleSections() {
        return scaleSections;
    }

    public void restoreSections(int type, String sectionType) {
        SectionDescriptionDto[] dtos = AppServices.getInstance().getSettings().getObject(sectionType, SectionDescriptionDto[].class);
        if (dtos != null)
            loadSections(sectionType, type);
        else
            clearSections(type);
    }

    /**
     * Each index becomes one DTO. For chord sections in default order, index 2 yields id 2,
     * visible true and position 2, so loading it restores both order and visibility.
     */
    public void saveSections(int type, String sectionType) {
        SectionDescriptionDto[] dtos = new SectionDescriptionDto[getSections(type).size()];
        for (int i = 0; i < dtos.length; i++) {
            int id = getSectionId(type, i);
            dtos[i] = new SectionDescriptionDto(id, isSectionVisible(id, type), i);
        }

        AppServices.getInstance().getSettings().setObject(sectionType, dtos);
    }

    private void resetSections(int type) {
        if (type == 1) {
            initChordSections();
        } else {
            initScaleSections();
        }
    }

    /**
     * Each stored DTO overwrites the slot at its own position without clearing first, so slots
     * that no DTO names keep their current sections. A stored position past the end of the list
     * makes set throw.
     */
    private void loadSections(String sectionType, int type) {
        SectionDescriptionDto[] dtos = AppServices.getInstance().getSettings().getObject(sectionType, SectionDescriptionDto[].class);
        for (int i = 0; i < dtos.length; i++) {
            Section2 section = new Section2(dtos[i].getID());
            section.setVisible(dtos[i].isVisible());
            getSections(type).set(dtos[i].getPosition(), section);
        }
    }

    public void moveSectionDown(int sectionId, int type) {
        Section2 section = new Section2(sectionId);
        swapWithNext(getSections(type), section);
    }

    /**
     * The clear must come first because the init methods append, so skipping it would double the
     * list.
     */
    public void clearSections(int type) {
        getSections(type).clear();
        resetSections(type);
    }

    /**
     * Reads the list through the shared instance rather than this object. A section id not in the
     * list reads as hidden.
     */
    public boolean isSectionVisible(int sectionId, int type) {
        Section2 section = new Section2(sectionId);
        for (Section2 s : DetailSectionsManager.getInstance().getSections(type)) {
            if (s.getId() == section.getId()) {
                return s.isVisible2();
            }
        }
        return false;
    }

    // Type 1 selects the chord detail sections, any other type the scale ones.
    ArrayList<Section2> getSections(int type) {
        return type == 1 ? chordSections : scaleSections;
    }

    public void moveSectionUp(int sectionId, int type) {
        Section2 section = new Section2(sectionId);
        swapWithPrevious(getSections(type), section);
    }

    public void setSectionVisible(int sectionId, int type, boolean visible) {
        for (Section2 s : getSections(type)) {
            if (s.getId() == sectionId) {
                s.setVisible(visible);
            }
        }
    }

    /**
     * Moves the first matching section one place toward the front. A section that is already first
     * stays put.
     */
    private void swapWithPrevious(ArrayList<Section2> sections, Section2 section) {
        boolean swapped = false;
        for (Section2 s : sections) {
            if (s.getId() == section.getId()) {
                if (sections.indexOf(s) != 0 && !swapped) {
                    Collections.swap(sections, sections.indexOf(s) - 1, sections.indexOf(s));
                    swapped = true;
                }
            }
        }
    }

    public int getSectionId(int type, int position) {
        return getSections(type).get(position).getId();
    }

    /**
     * Swapping inside the for-each does not break iteration, because Collections.swap only sets
     * elements. Example: in 1, 11, 2, 3, moving 2 down gives 1, 11, 3, 2. The loop then meets 2
     * again at its new index, and swapped stops a second move.
     */
    private void swapWithNext(ArrayList<Section2> sections, Section2 section) {
        boolean swapped = false;
        for (Section2 s : sections) {
            if (s.getId() == section.getId()) {
                if (sections.indexOf(s) != sections.size() - 1 && !swapped) {
                    Collections.swap(sections, sections.indexOf(s) + 1, sections.indexOf(s));
                    swapped = true;
                }
            }
        }
    }

    /**
     * An inner class, so each section keeps a reference to the manager that created it. Sections
     * start visible.
     */
    public class Section2 {
        private int id;
        private boolean visible = true;

        public Section2(int id) {
            setId(id);
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public boolean isVisible2() {
            return visible;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
