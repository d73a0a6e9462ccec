/*
 * Holds one class entry: a course title, code, teacher, room, weekday, note, and start and end
 * times, all kept as text, plus an integer id. One constructor takes the id, and the other leaves
 * it at 0 until set_id is called. The getters and setters store and return values exactly as
 * given, with no checks.
 */
package com.zenrovio.amirul.classtime.model;

public class Contact {
    //private variables
    private int _id;
    /**
     * Times and the weekday are plain strings, so no parsing or ordering of them happens in this
     * class.
     */
    private String _course_title;
    private String _course_code;
    private String _teacher_name;
    private String _room_no;
    private String _week_day;
    private String _note;
    private String _start_time;
    private String _end_time;

    // Empty constructor
    public Contact(){

    }

    // constructor
    public Contact(int id, String _course_title, String _course_code, String _teacher_name, String _room_no, String _week_day, String _note, String _start_time, String _end_time) {
        // The parameter order puts the note before the start and end times; because all of them
        // are Strings, swapped arguments still compile.
        this._id = id;
        this._course_title = _course_title;
        this._course_code = _course_code;
        this._teacher_name = _teacher_name;
        this._room_no = _room_no;
        this._week_day = _week_day;
        this._note = _note;
        this._start_time = _start_time;
        this._end_time = _end_time;
    }

    // constructor with no id
    public Contact(String _course_title, String _course_code, String _teacher_name, String _room_no, String _week_day, String _note, String _start_time, String _end_time) {
        // _id keeps Java's default of 0 here, and get_id returns 0 until set_id assigns a real
        // value.
        this._course_title = _course_title;
        this._course_code = _course_code;
        this._teacher_name = _teacher_name;
        this._room_no = _room_no;
        this._week_day = _week_day;
        this._note = _note;
        this._start_time = _start_time;
        this._end_time = _end_time;
    }

    // getting ID
    public int get_id(){
        // Wednesday reads this to send the record's id to the edit screen.
        return this._id;
    }

    // setting id
    public void set_id(int id){
        this._id = id;
    }


    public String get_course_title() {
        return _course_title;
    }

    public void set_course_title(String _course_title) {
        this._course_title = _course_title;
    }

    public String get_course_code() {
        return _course_code;
    }

    public void set_course_code(String _course_code) {
        this._course_code = _course_code;
    }

    public String get_teacher_name() {
        return _teacher_name;
    }

    public void set_teacher_name(String _teacher_name) {
        this._teacher_name = _teacher_name;
    }

    public String get_room_no() {
        return _room_no;
    }

    public void set_room_no(String _room_no) {
        this._room_no = _room_no;
    }

    public String get_week_day() {
        return _week_day;
    }

    public void set_week_day(String _week_day) {
        this._week_day = _week_day;
    }

    public String get_note() {
        return _note;
    }

    public void set_note(String _note) {
        this._note = _note;
    }

    public String get_start_time() {
        // Returned unchanged, so any time format is whatever the caller stored.
        return _start_time;
    }

    public void set_start_time(String _start_time) {
        this._start_time = _start_time;
    }

    public String get_end_time() {
        return _end_time;
    }

    public void set_end_time(String _end_time) {
        this._end_time = _end_time;
    }
}
