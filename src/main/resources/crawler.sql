create database if not exists crawler;
grant all on crawler.* to crawler@localhost identified by 'crawler';
use crawler;
create table if not exists website(webId int primary key, url text, workFile text);
create table if not exists current(webId int primary key, run text, M1status text, M2status text, M3status text, M4status text);
create table if not exists rule(webId int, type text, headerXPath text, xpath text);
